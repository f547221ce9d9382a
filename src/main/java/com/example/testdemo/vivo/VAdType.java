/*
 * Ad type codes held as interface constants, implicitly public, static and final.
 */
package com.example.testdemo.vivo;

public interface VAdType {
    public int AD_WEBSITE = 1;
    public int AD_APP_DOWNLOADER = 2;
    public int AD_RPK = 8;
    public int AD_APP_APPOINTMENT = 9;
}
