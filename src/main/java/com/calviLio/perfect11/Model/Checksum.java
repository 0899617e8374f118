/*
 * Maps the JSON key CHECKSUMHASH onto a field that can only be read, through Gson.
 */
package com.calviLio.perfect11.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The checksum server's answer.
 */
public class Checksum {

    @SerializedName("CHECKSUMHASH")
    private String checksumHash;

    public String getChecksumHash() {
        return checksumHash;
    }
}
