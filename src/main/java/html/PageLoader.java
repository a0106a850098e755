package html;

/**
 * Names shared by the article page and the code that loads it.
 */
public class PageLoader {
	/**
	 * The name the article page reaches the screen's JavaScript bridge by.
	 */
	public static String jsInterfaceName = "JsUseJaveInterface";
}
