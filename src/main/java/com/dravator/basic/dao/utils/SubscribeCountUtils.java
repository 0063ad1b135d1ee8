package com.dravator.basic.dao.utils;

/** The subscription badge on the foot bar. */
public class SubscribeCountUtils {
    /** The number of unread subscription updates changed. */
    public static class UpdateCountEvent {
        private final int count;

        public UpdateCountEvent(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }
}
