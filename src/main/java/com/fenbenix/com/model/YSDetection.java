/*
 * Holds a nested VersionInfo in a public field, null until assigned; cif defaults to 0.
 */
package com.fenbenix.com.model;

public class YSDetection {

    public VersionInfo versionInfo;

    public static class VersionInfo {
        public String vintroduce;
        public int cif;
        public String vcode;
        public String wxs;
        public String qqs;
    }


}
