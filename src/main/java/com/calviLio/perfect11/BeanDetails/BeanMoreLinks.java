/*
 * Gives Gson a target for one links_list entry, mapping link_title and link_url onto fields that
 * can only be read.
 */
package com.calviLio.perfect11.BeanDetails;

import com.google.gson.annotations.SerializedName;

public class BeanMoreLinks {

    /**
     * One entry of the links_list answer of about_us_details.
     */
    public static class LinksList {
        /**
         * Stays null when the key is absent.
         */
        @SerializedName("link_title")
        private String linkTitle;
        @SerializedName("link_url")
        private String linkUrl;

        public String getLinkTitle() {
            return linkTitle;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
