/*
 * Holds one table row as 21 String fields, set one by one through setters and null until they are
 * set. The fields fall into three groups that differ only by the suffix _1, _2 or _3. Each group
 * carries its own name, runs, wickets, 4s, 6s, batting position and played marker. Getters exist
 * only for the first group's name and for the runs and wickets of all three groups, so callers
 * cannot read the rest back from this class.
 */
package com.calviLio.perfect11.BeanDetails;

/**
 * One player row of the first GL team table: up to three innings of runs, wickets, 4s, 6s and
 * batting position.
 */
public class BeanTableGlTeam1 {

    /**
     * Each group has its own name field, so the three groups can hold three different names.
     */
    private String player_name_1;
    /**
     * Runs and wickets are kept as text, so a caller that needs numbers must parse them and must
     * handle null for a value never set.
     */
    private String player_runs_1;
    private String player_wkts_1;
    private String player_4s_1;
    private String player_6s_1;
    private String player_batting_position_1;
    /**
     * Stored exactly as given; nothing in this class reads or checks its value.
     */
    private String player_is_played_1;
    /**
     * The second group repeats the first group's seven fields.
     */
    private String player_name_2;
    private String player_runs_2;
    private String player_wkts_2;
    private String player_4s_2;
    private String player_6s_2;
    private String player_batting_position_2;
    private String player_is_played_2;
    /**
     * The third group; a row filled with fewer than three groups leaves these fields null.
     */
    private String player_name_3;
    private String player_runs_3;
    private String player_wkts_3;
    private String player_4s_3;
    private String player_6s_3;
    private String player_batting_position_3;
    private String player_is_played_3;

    /**
     * This is the only group whose name can be read back.
     */
    public String getPlayer_name_1() {
        return player_name_1;
    }

    public void setPlayer_name_1(String player_name_1) {
        this.player_name_1 = player_name_1;
    }

    public String getPlayer_runs_1() {
        return player_runs_1;
    }

    public void setPlayer_runs_1(String player_runs_1) {
        this.player_runs_1 = player_runs_1;
    }

    public String getPlayer_wkts_1() {
        return player_wkts_1;
    }

    public void setPlayer_wkts_1(String player_wkts_1) {
        this.player_wkts_1 = player_wkts_1;
    }

    /**
     * The 4s, 6s, batting position and played values are set here but have no getters in this
     * class.
     */
    public void setPlayer_4s_1(String player_4s_1) {
        this.player_4s_1 = player_4s_1;
    }

    public void setPlayer_6s_1(String player_6s_1) {
        this.player_6s_1 = player_6s_1;
    }

    public void setPlayer_batting_position_1(String player_batting_position_1) {
        this.player_batting_position_1 = player_batting_position_1;
    }

    public void setPlayer_is_played_1(String player_is_played_1) {
        this.player_is_played_1 = player_is_played_1;
    }

    /**
     * Unlike the first group, this name has a setter but no getter.
     */
    public void setPlayer_name_2(String player_name_2) {
        this.player_name_2 = player_name_2;
    }

    /**
     * For every group, runs and wickets are the only values that can be read back besides the
     * first name.
     */
    public String getPlayer_runs_2() {
        return player_runs_2;
    }

    public void setPlayer_runs_2(String player_runs_2) {
        this.player_runs_2 = player_runs_2;
    }

    public String getPlayer_wkts_2() {
        return player_wkts_2;
    }

    public void setPlayer_wkts_2(String player_wkts_2) {
        this.player_wkts_2 = player_wkts_2;
    }

    public void setPlayer_4s_2(String player_4s_2) {
        this.player_4s_2 = player_4s_2;
    }

    public void setPlayer_6s_2(String player_6s_2) {
        this.player_6s_2 = player_6s_2;
    }

    public void setPlayer_batting_position_2(String player_batting_position_2) {
        this.player_batting_position_2 = player_batting_position_2;
    }

    public void setPlayer_is_played_2(String player_is_played_2) {
        this.player_is_played_2 = player_is_played_2;
    }

    /**
     * The third group's name can also only be set.
     */
    public void setPlayer_name_3(String player_name_3) {
        this.player_name_3 = player_name_3;
    }

    public String getPlayer_runs_3() {
        return player_runs_3;
    }

    public void setPlayer_runs_3(String player_runs_3) {
        this.player_runs_3 = player_runs_3;
    }

    public String getPlayer_wkts_3() {
        return player_wkts_3;
    }

    public void setPlayer_wkts_3(String player_wkts_3) {
        this.player_wkts_3 = player_wkts_3;
    }

    public void setPlayer_4s_3(String player_4s_3) {
        this.player_4s_3 = player_4s_3;
    }

    public void setPlayer_6s_3(String player_6s_3) {
        this.player_6s_3 = player_6s_3;
    }

    public void setPlayer_batting_position_3(String player_batting_position_3) {
        this.player_batting_position_3 = player_batting_position_3;
    }

    public void setPlayer_is_played_3(String player_is_played_3) {
        this.player_is_played_3 = player_is_played_3;
    }
}
