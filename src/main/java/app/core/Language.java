/*
 * Lists the supported languages; each constant pairs a word label in code with a short tag in
 * value.
 */
package app.core;

public enum Language {
   English("english", "en"),
   Thai("thai", "th"),
   SimplifiedChinese("chinese", "zh"),
   TraditionalChinese("taiwan", "tw");

   public final String code;
   public final String value;

   private Language(String code, String value) {
      this.code = code;
      this.value = value;
   }
}
