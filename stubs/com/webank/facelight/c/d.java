// Face verification SDK stand-in (camera and identity service, not here): error and result.
package com.webank.facelight.c;

public class d {
    public static class a {
        private final String code, desc, domain, reason;

        public a(String code, String desc, String domain, String reason) {
            this.code = code;
            this.desc = desc;
            this.domain = domain;
            this.reason = reason;
        }

        public String a() { return code; }
        public String b() { return desc; }
        public String c() { return domain; }
        public String d() { return reason; }
    }

    public static class b {
        private final boolean passed;
        private final a error;
        private final String liveRate, similarity;

        public b(boolean passed, a error, String liveRate, String similarity) {
            this.passed = passed;
            this.error = error;
            this.liveRate = liveRate;
            this.similarity = similarity;
        }

        public boolean d() { return passed; }
        public a a() { return error; }
        public String b() { return liveRate; }
        public String c() { return similarity; }
    }
}
