/*
 * Stand-in for com.umeng.message.common.inter.ITagManager (Umeng push SDK; the served one needs
 * absent libraries).
 */
package com.umeng.message.common.inter;

public interface ITagManager {

    /** Outcome of a tag request. */
    class Result {
        public String status;
        public String msg;
        public int remain;

        public Result(String status, String msg, int remain) {
            this.status = status;
            this.msg = msg;
            this.remain = remain;
        }

        @Override
        public String toString() {
            return "Result{status=" + status + ", msg=" + msg + ", remain=" + remain + "}";
        }
    }
}
