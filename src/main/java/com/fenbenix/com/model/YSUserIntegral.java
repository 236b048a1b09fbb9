package com.fenbenix.com.model;

/** Answer type of a YSLoginApi endpoint that no screen reads yet; it has no fields until one does. */
public class YSUserIntegral {
}
