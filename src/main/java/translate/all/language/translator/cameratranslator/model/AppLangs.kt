package translate.all.language.translator.cameratranslator.model

/**
 * The app languages read from assets/app_language.json: a JSON array of [AppLangsItem].
 */
class AppLangs : ArrayList<AppLangsItem>()
