/*
 * Declares R$attr as an empty final class with no members.
 */
package translate.all.language.translator.cameratranslator;

public final class R$attr {}
