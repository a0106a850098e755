package com.garrimex.ads.banner;

public class AdConfigStrings {
    /**
     * These values decode through the shared decoder in AdStrings, so using this class also sets
     * up that class first. Only configValue5 is final.
     */
    public static String configValue1 = AdStrings.decoder.decrypt(CharCodeUtil.decode("107 81 116 90 68 48 43 121 99 87 73 61 "));
    public static String configValue2 = AdStrings.decoder.decrypt(CharCodeUtil.decode("101 103 121 57 85 77 84 115 71 102 52 61 "));
    public static String configValue3 = AdStrings.decoder.decrypt(CharCodeUtil.decode("89 57 101 111 82 81 54 54 97 110 52 61 "));
    public static String configValue4 = AdStrings.decoder.decrypt(CharCodeUtil.decode("83 116 122 108 66 98 73 108 56 68 107 61 "));
    public static final String configValue5 = AdStrings.decoder.decrypt(CharCodeUtil.decode("117 79 80 115 48 79 104 119 66 65 65 61 "));
}
