/*
 * Result listing ManageTypes entries, each with an int id, a name and a list of NeedInfo key/name
 * pairs; all three levels are read-only and hold only what fills their private fields.
 */
package com.m1248.android.mall.api.result;

import java.util.List;

public class GetShopManageTypeResult {
    private List<ManageTypes> manageTypes;

    public List<ManageTypes> getManageTypes() {
        return manageTypes;
    }

    public static class ManageTypes {
        private int id;
        private String name;
        private List<NeedInfo> needInfo;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<NeedInfo> getNeedInfo() {
            return needInfo;
        }

        /**
         * Nested inside ManageTypes, so each entry carries its own NeedInfo list.
         */
        public static class NeedInfo {
            private String key;
            private String name;

            public String getKey() {
                return key;
            }

            public String getName() {
                return name;
            }
        }
    }
}
