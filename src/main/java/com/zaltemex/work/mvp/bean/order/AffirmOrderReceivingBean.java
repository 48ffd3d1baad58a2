/*
 * Holds a code plus a Quote that carries two nested options, free and flat, each with its own
 * class.
 */
package com.zaltemex.work.mvp.bean.order;

import java.io.Serializable;

public class AffirmOrderReceivingBean implements Serializable {

    private String code;
    private Quote quote;

    public String getCode() {
        return code;
    }

    public Quote getQuote() {
        return quote;
    }

    public static class Quote implements Serializable {

        /**
         * Each field shares its name with its type, which Java allows because types and variables
         * are looked up separately.
         */
        private free free;
        private flat flat;

        public free getFree() {
            return free;
        }

        public flat getFlat() {
            return flat;
        }

        public static class free implements Serializable {

            private String code;
            private String title;

            public String getCode() {
                return code;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * flat has only a title, unlike free, which also carries a code.
         */
        public static class flat implements Serializable {

            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
