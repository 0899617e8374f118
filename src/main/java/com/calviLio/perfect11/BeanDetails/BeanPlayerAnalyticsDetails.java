/*
 * Holds one list row as mutable state filled through setters: ten String fields plus a boolean
 * flag that tells list code whether the row is a header or a player. Getters exist only for the
 * category name, name, form, description and the flag, so the other fields can be set but not read
 * back through this class.
 */
package com.calviLio.perfect11.BeanDetails;

/**
 * One row of the player analysis list: a category header (is_category_name) or a player.
 */
public class BeanPlayerAnalyticsDetails {

    /**
     * Defaults to false, so a row built without calling setIs_category_name counts as a player.
     */
    private boolean is_category_name;
    private String player_category_name;
    private String player_id;
    private String player_name;
    private String player_form;
    private String player_image;
    private String player_series_id;
    private String player_team_id;
    private String player_sports_id;
    private String player_description;
    private String player_category;

    public String getPlayer_category_name() {
        return player_category_name;
    }

    public void setPlayer_category_name(String player_category_name) {
        this.player_category_name = player_category_name;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public String getPlayer_form() {
        return player_form;
    }

    public void setPlayer_form(String player_form) {
        this.player_form = player_form;
    }

    public void setPlayer_image(String player_image) {
        this.player_image = player_image;
    }

    public void setPlayer_series_id(String player_series_id) {
        this.player_series_id = player_series_id;
    }

    public void setPlayer_team_id(String player_team_id) {
        this.player_team_id = player_team_id;
    }

    public void setPlayer_sports_id(String player_sports_id) {
        this.player_sports_id = player_sports_id;
    }

    public String getPlayer_description() {
        return player_description;
    }

    public void setPlayer_description(String player_description) {
        this.player_description = player_description;
    }

    public void setPlayer_category(String player_category) {
        this.player_category = player_category;
    }

    /**
     * The name follows the JavaBean rule for a boolean field: the prefix is joined to the
     * capitalised field name is_category_name.
     */
    public boolean isIs_category_name() {
        return is_category_name;
    }

    public void setIs_category_name(boolean is_category_name) {
        this.is_category_name = is_category_name;
    }
}
