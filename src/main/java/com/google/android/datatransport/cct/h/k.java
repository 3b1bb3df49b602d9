/*
 * Immutable value holder for twelve device and build fields, all nullable, each read through a
 * one-letter accessor. equals and hashCode walk the fields in the same fixed order: sdkVersion,
 * model, hardware, device, product, osBuild, manufacturer, fingerprint, locale, country, mccMnc,
 * applicationBuild. Because the order is shared, two k instances that are equal also hash alike.
 * toString renders the fields in that order inside AndroidClientInfo{...}.
 */
package com.google.android.datatransport.cct.h;

import app.shared.common.util.LayoutUtils;

/**
 * Extends b_2, and equals reads the other object only through its accessor methods, never its
 * fields.
 */
final class k extends b_2 {
    
    /**
     * Integer rather than int, so a missing SDK version can be held as null; equals and hashCode
     * treat null as a value of its own.
     */
    private final Integer sdkVersion;
    private final String model;
    private final String hardware;
    private final String device;
    private final String product;
    private final String osBuild;
    private final String manufacturer;
    private final String fingerprint;
    private final String locale;
    private final String country;
    private final String mccMnc;
    private final String applicationBuild;
    
    /**
     * Stores each argument as given, with no null checks, so every field may be null.
     */
    k(Integer sdkVersion, String model, String hardware, String device,
      String product, String osBuild, String manufacturer, String fingerprint, String locale,
      String country, String mccMnc, String applicationBuild, i marker) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }
    
    /**
     * Accessor letters follow the field names in alphabetical order, from b for applicationBuild
     * through m for sdkVersion, not the constructor order. equals relies on this mapping when it
     * reads the other object, so renaming an accessor changes which field gets compared.
     */
    public String b() {
        return this.applicationBuild;
    }
    
    public String c() {
        return this.country;
    }
    
    public String d() {
        return this.device;
    }
    
    public String e() {
        return this.fingerprint;
    }
    
    /**
     * Walks the fields in a fixed order and stops at the first that differs; a pair counts as
     * equal when both are null or this field's equals accepts the other value.
     */
    public boolean equals(Object o) {
        b_2 that;
        boolean same;
        // Same reference: equal without comparing any field.
        if (o == this) {
            return true;
        } else if (o instanceof b_2) {
            that = (b_2) o;
            // Example: sdkVersion 28 against a peer whose m() returns null sets same to false.
            // Every nested check below is then skipped, and control falls through to return false.
            Integer version = this.sdkVersion;
            if (version == null) {
                same = that.m() == null;
            } else {
                same = version.equals(that.m());
            }
            
            if (same) {
                String value = this.model;
                if (value == null) {
                    same = that.j() == null;
                } else {
                    same = value.equals(that.j());
                }
                
                if (same) {
                    value = this.hardware;
                    if (value == null) {
                        same = that.f() == null;
                    } else {
                        same = value.equals(that.f());
                    }
                    
                    if (same) {
                        value = this.device;
                        if (value == null) {
                            same = that.d() == null;
                        } else {
                            same = value.equals(that.d());
                        }
                        
                        if (same) {
                            value = this.product;
                            if (value == null) {
                                same = that.l() == null;
                            } else {
                                same = value.equals(that.l());
                            }
                            
                            if (same) {
                                value = this.osBuild;
                                if (value == null) {
                                    same = that.k() == null;
                                } else {
                                    same = value.equals(that.k());
                                }
                                
                                if (same) {
                                    value = this.manufacturer;
                                    if (value == null) {
                                        same = that.h() == null;
                                    } else {
                                        same = value.equals(that.h());
                                    }
                                    
                                    if (same) {
                                        value = this.fingerprint;
                                        if (value == null) {
                                            same = that.e() == null;
                                        } else {
                                            same = value.equals(that.e());
                                        }
                                        
                                        if (same) {
                                            value = this.locale;
                                            if (value == null) {
                                                same = that.g() == null;
                                            } else {
                                                same = value.equals(that.g());
                                            }
                                            
                                            if (same) {
                                                value = this.country;
                                                if (value == null) {
                                                    same = that.c() == null;
                                                } else {
                                                    same = value.equals(that.c());
                                                }
                                                
                                                if (same) {
                                                    value = this.mccMnc;
                                                    if (value == null) {
                                                        same = that.i() == null;
                                                    } else {
                                                        same = value.equals(that.i());
                                                    }
                                                    
                                                    if (same) {
                                                        value = this.applicationBuild;
                                                        if (value == null) {
                                                            same = that.b() == null;
                                                        } else {
                                                            same = value.equals(that.b());
                                                        }
                                                        
                                                        // Reached only when all twelve comparisons passed.
                                                        if (same) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            
            // At least one field differed.
            return false;
        } else {
            // Null, or not a b_2 at all.
            return false;
        }
    }
    
    public String f() {
        return this.hardware;
    }
    
    public String g() {
        return this.locale;
    }
    
    public String h() {
        return this.manufacturer;
    }
    
    /**
     * Folds the fields in the same order as equals. Each step multiplies the running value by
     * 1000003 and XORs in the field's hash, using 0 for null; int overflow wraps, as Java defines.
     */
    public int hashCode() {
        // With seed 1, a null first field gives 0 ^ 1000003 = 1000003 after the first step.
        int h = 1;
        Integer version = this.sdkVersion;
        // Multiplication binds tighter than XOR, so this is fieldHash ^ (h * 1000003). Example:
        // sdkVersion 28 gives 28 ^ 1000003 = 1000031, since their set bits do not overlap.
        h = (version == null ? 0 : version.hashCode()) ^ h * 1000003;
        String value = this.model;
        h = (value == null ? 0 : value.hashCode()) ^ h * 1000003;
        value = this.hardware;
        h = (value == null ? 0 : value.hashCode()) ^ h * 1000003;
        value = this.device;
        h = (value == null ? 0 : value.hashCode()) ^ h * 1000003;
        value = this.product;
        h = (value == null ? 0 : value.hashCode()) ^ h * 1000003;
        value = this.osBuild;
        h = (value == null ? 0 : value.hashCode()) ^ h * 1000003;
        value = this.manufacturer;
        h = (value == null ? 0 : value.hashCode()) ^ h * 1000003;
        value = this.fingerprint;
        h = (value == null ? 0 : value.hashCode()) ^ h * 1000003;
        value = this.locale;
        h = (value == null ? 0 : value.hashCode()) ^ h * 1000003;
        value = this.country;
        h = (value == null ? 0 : value.hashCode()) ^ h * 1000003;
        value = this.mccMnc;
        h = (value == null ? 0 : value.hashCode()) ^ h * 1000003;
        value = this.applicationBuild;
        h = (value == null ? 0 : value.hashCode()) ^ h * 1000003;
        return h;
    }
    
    public String i() {
        return this.mccMnc;
    }
    
    public String j() {
        return this.model;
    }
    
    public String k() {
        return this.osBuild;
    }
    
    public String l() {
        return this.product;
    }
    
    public Integer m() {
        return this.sdkVersion;
    }
    
    /**
     * Lists the fields in the same order as equals; null fields print as the text null.
     */
    public String toString() {
        StringBuilder builder = LayoutUtils.stringBuilder("AndroidClientInfo{sdkVersion=").append(this.sdkVersion).append(", model=").append(this.model).append(", hardware=").append(this.hardware).append(", device=").append(this.device).append(", product=").append(this.product).append(", osBuild=").append(this.osBuild).append(", manufacturer=").append(this.manufacturer).append(", fingerprint=").append(this.fingerprint).append(", locale=").append(this.locale).append(", country=").append(this.country).append(", mccMnc=").append(this.mccMnc).append(", applicationBuild=");
        // The last field and the closing brace go through LayoutUtils.append, and its String
        // result is returned.
        return LayoutUtils.append(builder, this.applicationBuild, "}");
    }
}
