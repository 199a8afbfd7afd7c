/*
 * Holds the version lookup reply: a list of app id and version entries, which is empty when the
 * app is unknown.
 */
package com.dalrotra.fifteenpuzzle.model;

import java.util.List;

public class VersionCheckResModelList {

    public List<VersionCheckResModel> data;

    public static class VersionCheckResModel {
        public String app_id;
        public String version;
    }
}
