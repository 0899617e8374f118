/*
 * Declares an empty type with no fields, methods or explicit constructor.
 */
package com.calviLio.perfect11.BeanDetails;

public class BeanPlayerList {
}
