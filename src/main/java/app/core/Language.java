package app.core;

/**
 * These codes are not the tags LocaleUtil stores; e.g. TraditionalChinese carries "taiwan", not
 * "zh_TW".
 */
public enum Language {
   English("english"),
   Thai("thai"),
   SimplifiedChinese("chinese"),
   TraditionalChinese("taiwan");

   public final String code;

   private Language(String code) {
      this.code = code;
   }
}
