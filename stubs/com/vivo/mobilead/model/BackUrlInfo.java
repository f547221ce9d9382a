// Stand-in for the vivo ad SDK's back-link info, which no registry serves: the stand-in ad network
// makes no back link, so it keeps nothing.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
