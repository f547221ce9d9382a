// Stand-in for the ad SDK's video cache lookup, which no registry serves: a cached video is a file
// named by its key in the video_cache folder under the process's temporary folder (the app's cache
// folder on Android).
package com.qq.e.comm.plugin.util;

import java.io.File;

public class VideoCacheUtil {
    public static File getCacheFile(String key) {
        if (key == null) {
            return null;
        }
        File file = new File(new File(System.getProperty("java.io.tmpdir"), "video_cache"), key);
        return file.isFile() ? file : null;
    }
}
