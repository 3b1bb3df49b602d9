package com.google.android.datatransport.cct.h;

import java.util.Arrays;

import app.shared.common.util.LayoutUtils;

final class r extends E {

    private final long eventTimeMs;
    private final Integer eventCode;
    private final long eventUptimeMs;
    private final byte[] sourceExtension;
    private final String sourceExtensionJsonProto3;
    private final long timezoneOffsetSeconds;
    private final L networkConnectionInfo;

    r(
            long eventTimeMs,
            Integer eventCode,
            long eventUptimeMs,
            byte[] sourceExtension,
            String sourceExtensionJsonProto3,
            long timezoneOffsetSeconds,
            L networkConnectionInfo,
            p marker) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    public Integer a() {
        return this.eventCode;
    }

    public long b() {
        return this.eventTimeMs;
    }

    public long c() {
        return this.eventUptimeMs;
    }

    public L d() {
        return this.networkConnectionInfo;
    }

    public byte[] e() {
        return this.sourceExtension;
    }

    public boolean equals(Object other) {
        boolean same;
        if (other == this) {
            return true;
        } else if (other instanceof E) {
            E that = (E) other;
            if (this.eventTimeMs == that.b()) {
                Integer code = this.eventCode;
                if (code == null) {
                    same = that.a() == null;
                } else {
                    same = code.equals(that.a());
                }

                if (same && this.eventUptimeMs == that.c()) {
                    if (that instanceof r) {
                        same = Arrays.equals(this.sourceExtension, ((r) that).sourceExtension);
                    } else {
                        same = Arrays.equals(this.sourceExtension, that.e());
                    }

                    if (same) {
                        String json = this.sourceExtensionJsonProto3;
                        if (json == null) {
                            same = that.f() == null;
                        } else {
                            same = json.equals(that.f());
                        }

                        if (same && this.timezoneOffsetSeconds == that.g()) {
                            L info = this.networkConnectionInfo;
                            if (info == null) {
                                same = that.d() == null;
                            } else {
                                same = info.equals(that.d());
                            }

                            if (same) {
                                return true;
                            }
                        }
                    }
                }
            }

            return false;
        } else {
            return false;
        }
    }

    public String f() {
        return this.sourceExtensionJsonProto3;
    }

    public long g() {
        return this.timezoneOffsetSeconds;
    }

    public int hashCode() {
        int h = 1;
        long time = this.eventTimeMs;
        h = (int) (time >>> 32 ^ time) ^ h * 1000003;
        Integer code = this.eventCode;
        h = (code == null ? 0 : code.hashCode()) ^ h * 1000003;
        time = this.eventUptimeMs;
        h = (int) (time >>> 32 ^ time) ^ h * 1000003;
        h = Arrays.hashCode(this.sourceExtension) ^ h * 1000003;
        String json = this.sourceExtensionJsonProto3;
        h = (json == null ? 0 : json.hashCode()) ^ h * 1000003;
        time = this.timezoneOffsetSeconds;
        h = (int) (time >>> 32 ^ time) ^ h * 1000003;
        L info = this.networkConnectionInfo;
        h = (info == null ? 0 : info.hashCode()) ^ h * 1000003;
        return h;
    }

    public String toString() {
        StringBuilder builder = LayoutUtils.stringBuilder("LogEvent{eventTimeMs=").append(this.eventTimeMs).append(", eventCode=").append(this.eventCode).append(", eventUptimeMs=").append(this.eventUptimeMs).append(", sourceExtension=").append(Arrays.toString(this.sourceExtension)).append(", sourceExtensionJsonProto3=").append(this.sourceExtensionJsonProto3).append(", timezoneOffsetSeconds=").append(this.timezoneOffsetSeconds).append(", networkConnectionInfo=");
        builder.append(this.networkConnectionInfo);
        builder.append("}");
        return builder.toString();
    }
}
