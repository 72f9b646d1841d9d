/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.brivolin.droidsdk.model;

public class Empty {
}
