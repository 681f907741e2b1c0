// Stand-in for the ad SDK's consent info, which the debugger screen reads: plain values that its
// maker hands in, per purpose indexed by purpose id (1 to 10).
package com.applovin.impl.b.b;

public class c {

    private final String title;
    private final boolean consent;
    private final boolean legitimateInterest;
    private final b.a serviceType;
    private final b.a[] purposeServiceTypes;
    private final b.e[] purposeLegalBases;
    private final b.c[] purposeSelections;
    private final boolean[] purposeAllowed;

    public c(String title, boolean consent, boolean legitimateInterest, b.a serviceType,
             b.a[] purposeServiceTypes, b.e[] purposeLegalBases, b.c[] purposeSelections, boolean[] purposeAllowed) {
        this.title = title;
        this.consent = consent;
        this.legitimateInterest = legitimateInterest;
        this.serviceType = serviceType;
        this.purposeServiceTypes = purposeServiceTypes;
        this.purposeLegalBases = purposeLegalBases;
        this.purposeSelections = purposeSelections;
        this.purposeAllowed = purposeAllowed;
    }

    public String b() {
        return title;
    }

    public boolean c() {
        return consent;
    }

    public boolean d() {
        return legitimateInterest;
    }

    public b.a a() {
        return serviceType;
    }

    public b.a a(int purposeId) {
        return purposeServiceTypes[purposeId - 1];
    }

    public b.e b(int purposeId) {
        return purposeLegalBases[purposeId - 1];
    }

    public b.c c(int purposeId) {
        return purposeSelections[purposeId - 1];
    }

    public boolean d(int purposeId) {
        return purposeAllowed[purposeId - 1];
    }
}
