package com.garrimex.ads.banner;

public class AdStrings {
	
	private static String decryptKey = "STRING_DECRYPT_KEY_PLACEHOLDER";
	/**
	 * The decoder has to be declared above every field that uses it. Static fields are set up in
	 * the order they are written, so a field placed above it would find it still null. The other
	 * string classes also use this decoder, so reading any of them first sets up this class.
	 */
	static StringCipher decoder = new StringCipher(decryptKey);

	/**
	 * Each value is decoded once, when the class is first used; a decode that throws there stops
	 * the class from loading. Fields 01, 07 and 24 share one input, as do 02 and 25. Field 33 has
	 * the same input as the UI string prefValue10.
	 */
	public static String encodedValue01 = decoder.decrypt(CharCodeUtil.decode("73 111 53 81 69 101 85 66 89 84 89 61 "));
	public static String encodedValue02 = decoder.decrypt(CharCodeUtil.decode("99 77 47 74 85 86 70 116 53 109 85 61 "));
	public static String encodedValue03 = decoder.decrypt(CharCodeUtil.decode("112 66 109 77 53 114 90 76 108 78 111 61 "));
	public static String encodedValue04 = decoder.decrypt(CharCodeUtil.decode("69 109 119 50 78 47 116 66 68 99 99 61 "));
	public static String encodedValue05 = decoder.decrypt(CharCodeUtil.decode("106 65 82 81 89 80 79 69 87 68 99 61 "));
	public static String encodedValue06 = decoder.decrypt(CharCodeUtil.decode("84 68 73 75 49 82 118 68 82 117 119 61 "));
	public static String encodedValue07 = decoder.decrypt(CharCodeUtil.decode("73 111 53 81 69 101 85 66 89 84 89 61 "));
	public static String encodedValue08 = decoder.decrypt(CharCodeUtil.decode("55 90 112 108 86 103 51 105 48 84 85 75 103 71 116 77 109 118 114 72 50 47 89 108 72 101 78 50 87 66 55 57 113 74 51 98 121 48 72 109 55 116 121 103 116 77 57 102 78 114 78 110 84 69 50 119 106 81 57 50 120 69 109 106 121 87 53 108 70 111 115 84 74 81 119 61 "));
	public static String encodedValue09 = decoder.decrypt(CharCodeUtil.decode("55 90 112 108 86 103 51 105 48 84 85 75 103 71 116 77 109 118 114 72 50 47 89 108 72 101 78 50 87 66 55 57 113 74 51 98 121 48 72 109 55 116 121 103 116 77 57 102 78 114 78 110 84 69 68 89 66 51 70 75 122 120 108 68 53 57 74 84 51 87 97 83 114 52 50 114 49 107 76 73 72 67 56 65 87 81 61 61 "));
	public static String encodedValue10 = decoder.decrypt(CharCodeUtil.decode("78 52 88 49 85 110 71 108 87 110 90 57 51 65 81 102 72 85 83 104 66 83 106 109 54 51 69 112 66 107 115 111 48 106 108 115 87 88 56 66 110 103 70 84 78 71 117 69 48 119 120 68 79 89 100 81 77 104 103 106 78 43 78 55 111 81 84 112 90 53 67 114 80 112 99 100 83 71 75 52 99 72 122 117 109 65 61 61 "));
	public static String encodedValue11 = decoder.decrypt(CharCodeUtil.decode("78 52 88 49 85 110 71 108 87 110 90 57 51 65 81 102 72 85 83 104 66 83 106 109 54 51 69 112 66 107 115 111 69 99 79 103 48 66 97 112 105 76 100 66 97 85 80 72 48 80 120 98 79 48 90 80 114 86 68 49 120 70 100 106 122 117 120 72 77 101 72 75 120 112 116 119 108 108 43 118 118 84 100 122 109 65 61 61 "));
    public static String encodedValue12 = decoder.decrypt(CharCodeUtil.decode("69 76 76 86 87 70 50 57 43 107 79 65 107 108 82 85 105 85 67 104 49 78 104 77 69 103 43 99 82 56 98 48 103 56 50 56 119 67 111 108 122 81 47 69 85 105 87 105 43 84 49 86 89 81 61 61 "));
	public static String encodedValue13 = decoder.decrypt(CharCodeUtil.decode("86 120 55 112 50 117 78 51 115 55 107 114 120 77 98 77 70 72 74 90 99 103 61 61 "));
	/**
	 * This field and field 24 are final, unlike the rest, so they cannot be changed after
	 * decoding.
	 */
	public static final String encodedValue14 = decoder.decrypt(CharCodeUtil.decode("50 83 48 114 98 119 51 111 83 88 48 61 "));
	public static String encodedValue15 = decoder.decrypt(CharCodeUtil.decode("51 69 76 52 87 68 118 111 113 85 55 99 110 107 105 84 74 118 89 72 111 81 121 104 81 67 84 108 86 108 121 113 72 83 106 109 50 122 51 100 109 103 99 61 "));
	public static String encodedValue16 = decoder.decrypt(CharCodeUtil.decode("69 76 70 66 84 105 99 103 78 73 115 81 114 70 66 78 117 56 108 101 118 54 66 56 113 112 50 115 113 70 70 88 115 75 82 51 111 112 75 111 97 103 119 61 "));
	public static String encodedValue17 = decoder.decrypt(CharCodeUtil.decode("69 76 70 66 84 105 99 103 78 73 115 81 114 70 66 78 117 56 108 101 118 51 89 57 43 111 52 106 78 122 70 83 70 54 99 55 106 112 88 80 100 97 117 85 112 73 43 105 70 85 119 88 85 119 61 61 "));
	public static String encodedValue18 = decoder.decrypt(CharCodeUtil.decode("51 69 76 52 87 68 118 111 113 85 55 65 114 108 72 51 121 55 116 104 71 115 102 87 77 53 48 68 53 113 70 80 72 83 106 109 50 122 51 100 109 103 99 61 "));
	public static String encodedValue19 = decoder.decrypt(CharCodeUtil.decode("51 69 76 52 87 68 118 111 113 85 55 65 114 108 72 51 121 55 116 104 71 113 54 79 89 113 66 70 78 65 82 54 55 98 114 53 114 74 104 120 114 70 99 81 51 78 121 43 69 85 57 72 112 81 61 61 "));
	public static String encodedValue20 = decoder.decrypt(CharCodeUtil.decode("51 69 76 52 87 68 118 111 113 85 53 116 43 103 119 97 113 76 49 84 69 57 120 106 98 69 79 52 87 82 83 109 70 111 107 50 83 50 70 83 101 47 65 61 "));
	public static String encodedValue21 = decoder.decrypt(CharCodeUtil.decode("121 111 119 98 87 67 111 79 86 115 69 87 105 84 90 76 89 86 74 55 56 65 61 61 "));
	public static String encodedValue22 = decoder.decrypt(CharCodeUtil.decode("49 121 97 49 54 69 87 107 71 72 97 85 112 73 43 105 70 85 119 88 85 119 61 61 "));
	public static String encodedValue23 = decoder.decrypt(CharCodeUtil.decode("105 51 89 72 103 76 111 117 111 102 70 75 74 84 100 98 83 73 69 101 74 50 57 106 90 99 115 86 103 69 75 98 108 75 83 80 111 104 86 77 70 49 77 61 "));
	
	public static final String encodedValue24 = decoder.decrypt(CharCodeUtil.decode("73 111 53 81 69 101 85 66 89 84 89 61 "));
	public static String encodedValue25 = decoder.decrypt(CharCodeUtil.decode("99 77 47 74 85 86 70 116 53 109 85 61 "));
	public static String encodedValue26 = decoder.decrypt(CharCodeUtil.decode("88 114 107 54 57 102 50 85 104 89 67 70 75 111 116 56 122 85 84 82 109 103 61 61 "));
	public static String encodedValue27 = decoder.decrypt(CharCodeUtil.decode("97 110 100 74 71 48 108 121 43 115 109 101 48 52 53 55 82 66 69 81 83 103 61 61 "));
	public static String encodedValue28 = decoder.decrypt(CharCodeUtil.decode("120 57 71 87 115 90 105 103 81 119 89 108 104 52 54 88 72 72 112 115 112 103 61 61 "));
	public static String encodedValue29 = decoder.decrypt(CharCodeUtil.decode("110 113 72 76 109 106 81 84 116 81 111 120 113 50 90 70 97 54 50 49 111 119 61 61 "));
	public static String encodedValue30 = decoder.decrypt(CharCodeUtil.decode("110 118 117 115 79 89 88 72 68 108 122 88 87 82 57 47 68 48 113 56 52 48 121 100 67 120 84 88 54 90 98 84 48 56 67 90 115 55 70 75 77 119 51 88 66 120 82 103 76 108 53 49 113 65 61 61 "));
	public static String encodedValue31 = decoder.decrypt(CharCodeUtil.decode("99 65 88 78 111 70 112 117 105 89 107 61 "));
	public static String encodedValue32 = decoder.decrypt(CharCodeUtil.decode("117 100 50 115 53 111 66 115 120 82 115 61 "));
	public static String encodedValue33 = decoder.decrypt(CharCodeUtil.decode("98 52 80 75 87 49 87 120 99 99 56 61 "));
	public static String encodedValue34 = decoder.decrypt(CharCodeUtil.decode("119 99 81 80 90 65 80 50 52 103 89 61 "));
	public static String encodedValue35 = decoder.decrypt(CharCodeUtil.decode("84 110 65 55 111 49 121 98 98 43 81 61 "));
	public static String encodedValue36 = decoder.decrypt(CharCodeUtil.decode("43 76 112 106 103 119 82 53 116 116 121 55 53 70 51 87 49 67 120 107 83 119 61 61 "));
	public static String encodedValue37 = decoder.decrypt(CharCodeUtil.decode("113 56 81 105 100 111 79 56 98 48 110 116 122 121 104 49 86 56 89 74 81 81 61 61 "));
	public static String encodedValue38 = decoder.decrypt(CharCodeUtil.decode("100 104 70 118 119 90 114 74 90 111 48 61 "));
	public static String encodedValue39 = decoder.decrypt(CharCodeUtil.decode("73 116 84 71 116 76 74 107 114 117 66 85 70 51 49 113 47 118 69 120 122 119 61 61 "));
	public static String encodedValue40 = decoder.decrypt(CharCodeUtil.decode("120 120 53 83 48 106 115 99 113 114 115 61 "));
	public static String encodedValue41 = decoder.decrypt(CharCodeUtil.decode("103 67 73 83 82 121 51 87 120 100 48 61 "));
	public static String encodedValue42 = decoder.decrypt(CharCodeUtil.decode("50 67 53 79 52 87 88 66 100 55 89 61 "));
	public static String encodedValue43 = decoder.decrypt(CharCodeUtil.decode("85 100 77 105 84 85 106 56 50 99 48 61 "));
	public static String encodedValue44 = decoder.decrypt(CharCodeUtil.decode("121 120 43 71 105 43 98 54 79 114 87 116 120 106 50 78 65 90 54 98 89 103 61 61 "));
	public static String encodedValue45 = decoder.decrypt(CharCodeUtil.decode("74 57 57 79 104 88 52 56 70 104 107 61 "));
	public static String encodedValue46 = decoder.decrypt(CharCodeUtil.decode("51 98 82 90 75 56 116 85 100 119 81 61 "));
	public static String encodedValue47 = decoder.decrypt(CharCodeUtil.decode("85 99 52 117 80 82 83 102 100 73 77 61 "));
	public static String encodedValue48 = decoder.decrypt(CharCodeUtil.decode("120 48 72 84 48 72 84 48 102 81 89 61 "));
	public static String encodedValue49 = decoder.decrypt(CharCodeUtil.decode("43 106 117 90 51 65 71 68 114 103 65 53 83 84 106 76 65 86 75 87 76 86 71 57 43 78 109 66 70 113 111 81 105 50 119 56 119 84 112 65 106 97 101 85 112 73 43 105 70 85 119 88 85 119 61 61 "));

	/**
	 * 300000 ms is five minutes. This field is not final, so it can be changed while the program
	 * runs.
	 */
	public static int timeoutMs = 300000;
}
