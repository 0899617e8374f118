/*
 * Holds the same 21-field row shape as the first-team table, with _2 added to every field name, so
 * player_runs_1_2 is the runs of group 1. The groups end in _1_2, _2_2 and _3_2, and each holds a
 * name, runs, wickets, 4s, 6s, batting position and played marker. Fields are set one by one
 * through setters and are null until set. Getters exist only for the first group's name and for
 * the runs and wickets of all three groups.
 */
package com.calviLio.perfect11.BeanDetails;

/**
 * One player row of the second GL team table.
 */
public class BeanTableGlTeam2 {

    /**
     * The first number in the suffix picks the group and the trailing _2 marks this table, so
     * renaming one of them by hand must keep both parts.
     */
    private String player_name_1_2;
    /**
     * Runs and wickets are Strings, so a caller summing them must parse each one and treat null as
     * never set.
     */
    private String player_runs_1_2;
    private String player_wkts_1_2;
    /**
     * The 4s, 6s, batting position and played fields of every group have setters only.
     */
    private String player_4s_1_2;
    private String player_6s_1_2;
    private String player_batting_position_1_2;
    /**
     * Stored exactly as given; this class gives the value no meaning.
     */
    private String player_is_played_1_2;
    /**
     * The second group of seven fields.
     */
    private String player_name_2_2;
    private String player_runs_2_2;
    private String player_wkts_2_2;
    private String player_4s_2_2;
    private String player_6s_2_2;
    private String player_batting_position_2_2;
    private String player_is_played_2_2;
    /**
     * The third group of seven fields; its fields stay null if the row fills only two groups.
     */
    private String player_name_3_2;
    private String player_runs_3_2;
    private String player_wkts_3_2;
    private String player_4s_3_2;
    private String player_6s_3_2;
    private String player_batting_position_3_2;
    private String player_is_played_3_2;

    /**
     * The only name in this table that can be read back.
     */
    public String getPlayer_name_1_2() {
        return player_name_1_2;
    }

    public void setPlayer_name_1_2(String player_name_1_2) {
        this.player_name_1_2 = player_name_1_2;
    }

    public String getPlayer_runs_1_2() {
        return player_runs_1_2;
    }

    public void setPlayer_runs_1_2(String player_runs_1_2) {
        this.player_runs_1_2 = player_runs_1_2;
    }

    public String getPlayer_wkts_1_2() {
        return player_wkts_1_2;
    }

    public void setPlayer_wkts_1_2(String player_wkts_1_2) {
        this.player_wkts_1_2 = player_wkts_1_2;
    }

    public void setPlayer_4s_1_2(String player_4s_1_2) {
        this.player_4s_1_2 = player_4s_1_2;
    }

    public void setPlayer_6s_1_2(String player_6s_1_2) {
        this.player_6s_1_2 = player_6s_1_2;
    }

    public void setPlayer_batting_position_1_2(String player_batting_position_1_2) {
        this.player_batting_position_1_2 = player_batting_position_1_2;
    }

    public void setPlayer_is_played_1_2(String player_is_played_1_2) {
        this.player_is_played_1_2 = player_is_played_1_2;
    }

    /**
     * The second and third names can be set but have no getters here.
     */
    public void setPlayer_name_2_2(String player_name_2_2) {
        this.player_name_2_2 = player_name_2_2;
    }

    /**
     * Readable like the runs and wickets of the other groups.
     */
    public String getPlayer_runs_2_2() {
        return player_runs_2_2;
    }

    public void setPlayer_runs_2_2(String player_runs_2_2) {
        this.player_runs_2_2 = player_runs_2_2;
    }

    public String getPlayer_wkts_2_2() {
        return player_wkts_2_2;
    }

    public void setPlayer_wkts_2_2(String player_wkts_2_2) {
        this.player_wkts_2_2 = player_wkts_2_2;
    }

    public void setPlayer_4s_2_2(String player_4s_2_2) {
        this.player_4s_2_2 = player_4s_2_2;
    }

    public void setPlayer_6s_2_2(String player_6s_2_2) {
        this.player_6s_2_2 = player_6s_2_2;
    }

    public void setPlayer_batting_position_2_2(String player_batting_position_2_2) {
        this.player_batting_position_2_2 = player_batting_position_2_2;
    }

    public void setPlayer_is_played_2_2(String player_is_played_2_2) {
        this.player_is_played_2_2 = player_is_played_2_2;
    }

    public void setPlayer_name_3_2(String player_name_3_2) {
        this.player_name_3_2 = player_name_3_2;
    }

    public String getPlayer_runs_3_2() {
        return player_runs_3_2;
    }

    public void setPlayer_runs_3_2(String player_runs_3_2) {
        this.player_runs_3_2 = player_runs_3_2;
    }

    public String getPlayer_wkts_3_2() {
        return player_wkts_3_2;
    }

    public void setPlayer_wkts_3_2(String player_wkts_3_2) {
        this.player_wkts_3_2 = player_wkts_3_2;
    }

    public void setPlayer_4s_3_2(String player_4s_3_2) {
        this.player_4s_3_2 = player_4s_3_2;
    }

    public void setPlayer_6s_3_2(String player_6s_3_2) {
        this.player_6s_3_2 = player_6s_3_2;
    }

    public void setPlayer_batting_position_3_2(String player_batting_position_3_2) {
        this.player_batting_position_3_2 = player_batting_position_3_2;
    }

    public void setPlayer_is_played_3_2(String player_is_played_3_2) {
        this.player_is_played_3_2 = player_is_played_3_2;
    }
}
