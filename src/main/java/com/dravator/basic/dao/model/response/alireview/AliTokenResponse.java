package com.dravator.basic.dao.model.response.alireview;

/** An Aliyun STS token for object storage uploads. */
public class AliTokenResponse {
    private Credentials credentials;

    public Credentials getCredentials() {
        return credentials;
    }

    public static class Credentials {
        /** ISO-8601 UTC time, e.g. 2024-05-01T10:00:00Z. */
        private String expiration;

        public String getExpiration() {
            return expiration;
        }
    }
}
