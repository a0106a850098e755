package com.garrimex.ads.banner;

public class AdUiStrings {
	
	/**
	 * All values come from the shared AdStrings decoder and are decoded when this class is first
	 * used. prefValue10 has the same input as AdStrings field 33. Apart from that, every input
	 * here is different. None of these fields is final, so any code in the program can change them
	 * after they are decoded.
	 */
	public static String prefValue01 = AdStrings.decoder.decrypt(CharCodeUtil.decode("76 74 56 74 103 83 52 66 89 86 121 85 112 73 43 105 70 85 119 88 85 119 61 61 "));
	public static String prefValue02 = AdStrings.decoder.decrypt(CharCodeUtil.decode("55 111 68 115 79 70 86 108 77 50 77 61 "));
	public static String prefValue03 = AdStrings.decoder.decrypt(CharCodeUtil.decode("111 76 104 51 56 48 50 120 120 48 120 77 57 70 121 74 82 100 105 87 108 119 61 61 "));
	public static String prefValue04 = AdStrings.decoder.decrypt(CharCodeUtil.decode("89 67 97 76 105 109 111 90 118 86 65 61 "));
	public static String prefValue05 = AdStrings.decoder.decrypt(CharCodeUtil.decode("69 103 87 67 114 66 105 70 119 102 85 61 "));
	public static String prefValue06 = AdStrings.decoder.decrypt(CharCodeUtil.decode("122 86 51 106 51 110 81 69 70 115 86 81 102 65 99 48 115 118 76 82 68 119 61 61 "));
	public static String prefValue07 = AdStrings.decoder.decrypt(CharCodeUtil.decode("116 80 110 105 79 111 66 98 108 71 88 106 104 108 77 97 47 79 52 84 89 119 61 61 "));
	public static String prefValue08 = AdStrings.decoder.decrypt(CharCodeUtil.decode("116 80 110 105 79 111 66 98 108 71 85 86 71 85 85 85 75 89 113 71 106 65 61 61 "));
	public static String prefValue09 = AdStrings.decoder.decrypt(CharCodeUtil.decode("107 113 56 119 116 56 75 100 122 49 73 61 "));
	public static String prefValue10 = AdStrings.decoder.decrypt(CharCodeUtil.decode("98 52 80 75 87 49 87 120 99 99 56 61 "));
	public static String prefValue11 = AdStrings.decoder.decrypt(CharCodeUtil.decode("70 107 71 67 84 97 108 82 82 52 100 85 70 51 49 113 47 118 69 120 122 119 61 61 "));
	public static String prefValue12 = AdStrings.decoder.decrypt(CharCodeUtil.decode("56 54 109 107 83 73 98 55 116 121 119 61 "));
	public static String prefValue13 = AdStrings.decoder.decrypt(CharCodeUtil.decode("65 122 87 78 74 69 99 90 104 88 65 56 55 118 88 72 114 75 115 79 106 81 61 61 "));
	public static String prefValue14 = AdStrings.decoder.decrypt(CharCodeUtil.decode("48 52 90 114 122 78 120 83 99 90 72 110 116 67 113 99 57 101 52 110 68 119 61 61 "));
	public static String prefValue15 = AdStrings.decoder.decrypt(CharCodeUtil.decode("110 68 51 84 88 77 48 77 79 117 115 61 "));
	public static String prefValue16 = AdStrings.decoder.decrypt(CharCodeUtil.decode("98 49 99 81 57 72 76 49 86 97 78 65 114 79 54 73 68 47 118 100 97 119 61 61 "));
	public static String prefValue17 = AdStrings.decoder.decrypt(CharCodeUtil.decode("104 81 82 122 118 98 83 85 81 89 85 61 "));
	public static String prefValue18 = AdStrings.decoder.decrypt(CharCodeUtil.decode("86 53 106 110 109 84 72 81 85 90 51 113 118 112 118 83 66 105 114 101 89 103 61 61 "));
	public static String prefValue19 = AdStrings.decoder.decrypt(CharCodeUtil.decode("115 102 117 117 112 50 66 113 106 112 113 84 68 55 99 77 107 108 56 82 55 119 61 61 "));
	public static String prefValue20 = AdStrings.decoder.decrypt(CharCodeUtil.decode("110 104 89 49 70 89 73 107 55 118 109 50 87 79 51 82 112 53 110 65 122 81 61 61 "));
	public static String prefValue21 = AdStrings.decoder.decrypt(CharCodeUtil.decode("81 121 101 47 88 103 73 89 102 117 48 102 68 43 65 47 103 69 116 104 104 119 61 61 "));
	public static String prefValue22 = AdStrings.decoder.decrypt(CharCodeUtil.decode("81 121 101 47 88 103 73 89 102 117 51 112 100 77 117 85 79 76 99 51 116 119 61 61 "));
	public static String prefValue23 = AdStrings.decoder.decrypt(CharCodeUtil.decode("71 52 47 49 47 103 108 82 115 47 105 117 121 89 119 54 97 48 121 110 116 81 61 61 "));
	public static String prefValue24 = AdStrings.decoder.decrypt(CharCodeUtil.decode("121 71 101 77 67 47 75 111 47 111 103 61 "));
	public static String prefValue25 = AdStrings.decoder.decrypt(CharCodeUtil.decode("104 56 75 52 47 89 107 81 77 76 73 61 "));
	public static String prefValue26 = AdStrings.decoder.decrypt(CharCodeUtil.decode("106 102 120 86 112 74 79 76 107 108 65 61 "));
	public static String prefValue27 = AdStrings.decoder.decrypt(CharCodeUtil.decode("118 111 75 100 47 56 79 70 88 101 73 70 111 121 107 98 68 111 120 88 110 81 61 61 "));
	public static String prefValue28 = AdStrings.decoder.decrypt(CharCodeUtil.decode("48 98 47 89 53 105 108 108 50 80 67 85 112 73 43 105 70 85 119 88 85 119 61 61 "));
	public static String prefValue29 = AdStrings.decoder.decrypt(CharCodeUtil.decode("90 50 114 73 117 54 116 78 77 119 115 61 "));
	public static String prefValue30 = AdStrings.decoder.decrypt(CharCodeUtil.decode("120 47 85 51 97 89 101 97 113 76 52 61 "));
	public static String prefValue31 = AdStrings.decoder.decrypt(CharCodeUtil.decode("72 115 101 86 110 100 70 74 78 82 103 61 "));
	public static String prefValue32 = AdStrings.decoder.decrypt(CharCodeUtil.decode("56 113 73 111 79 105 73 75 57 48 77 61 "));
	public static String prefValue33 = AdStrings.decoder.decrypt(CharCodeUtil.decode("76 50 88 89 90 103 76 72 79 69 56 61 "));
	public static String prefValue34 = AdStrings.decoder.decrypt(CharCodeUtil.decode("97 109 47 115 104 116 109 85 119 82 119 61 "));
	public static String prefValue35 = AdStrings.decoder.decrypt(CharCodeUtil.decode("68 104 101 81 75 84 56 47 103 106 78 67 85 84 101 73 81 122 116 54 122 103 61 61 "));
	public static String prefValue36 = AdStrings.decoder.decrypt(CharCodeUtil.decode("85 57 98 79 99 100 49 98 51 68 119 61 "));
}
