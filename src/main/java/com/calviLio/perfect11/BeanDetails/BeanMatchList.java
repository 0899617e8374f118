/*
 * Declares only an empty nested MatchList type that has no fields.
 */
package com.calviLio.perfect11.BeanDetails;

public class BeanMatchList {

    public static class MatchList {
    }
}
