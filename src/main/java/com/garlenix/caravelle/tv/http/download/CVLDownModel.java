/*
 * Input for CVLDownHttp: downType selects the folder in downloadDir.
 */
package com.garlenix.caravelle.tv.http.download;

public class CVLDownModel {
        public int downType;
        public String downUrl;//下载地址
}
