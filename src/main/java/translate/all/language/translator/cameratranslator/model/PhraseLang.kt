package translate.all.language.translator.cameratranslator.model

/**
 * The phrasebook languages read from assets/phrase_langs.json: a JSON array of [PhraseLangItem].
 */
class PhraseLang : ArrayList<PhraseLangItem>()
