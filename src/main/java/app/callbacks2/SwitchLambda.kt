/*
 * Packs many unrelated one-argument callbacks into one Function1; the body is picked by caseIndex,
 * which is fixed at construction together with the captured target. invoke casts target and the
 * argument to the types its case expects, so pairing an index with the wrong target or argument
 * throws ClassCastException. An index with no branch of its own runs the final branch, which
 * expects a LanguageCode. Some cases update an activity or fragment and return Unit, while others
 * compute and return a value. Cases 13 and 15 go through describeElement, and cases 9 and 11 go
 * through the Throwable overload, which resumes a continuation or cancels a token source.
 */
package app.callbacks2

import android.text.Html
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import org.koin.android.ext.koin.androidContext
import appmodules.AppModules
import com.applovin.impl.adview.activity.b.m_2
import com.canhub.cropper.CropImageActivity
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.gson.Gson
import com.helper.language.database.dic.history.Recentt
import com.helper.language.dicc.DictionaryWord
import com.makeramen.roundedimageview.RoundedImageView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.binding.ContentBinding
import kotlinx.serialization.descriptors.SerialDescriptor
import app.state.AppState
import kotlin.jvm.internal.Lambda
import app.callbacks3.CameraOcrLanguageSaver
import kotlin.reflect.KTypeProjection
import org.koin.core.KoinApplication
import translate.all.language.translator.cameratranslator.TranslateApp
import translate.all.language.translator.cameratranslator.dic.dicdetial.DictionaryBrieflyDetailsActivity
import translate.all.language.translator.cameratranslator.model.AppLanguage
import translate.all.language.translator.cameratranslator.model.LanguageCode
import translate.all.language.translator.cameratranslator.ui.activities.CameraActivity
import translate.all.language.translator.cameratranslator.ui.activities.ChooseAppLanguageActivity
import translate.all.language.translator.cameratranslator.ui.activities.PremiumActivity
import translate.all.language.translator.cameratranslator.ui.fragments.PhraseFragment
import translate.all.language.translator.cameratranslator.ui.fragments.PhraseTranslationLanguageFragment

/**
 * One-argument lambda shared by several call sites; [caseIndex] selects the body and
 * [target] is the captured value it works on.
 *
 * Cases 2, 6, 10, 12, 14, 16, 17, 18 and 20 come from library code that no screen constructs and
 * need members their libraries keep private; they stand in
 * SwitchLambdaLibraryKinds.kt, left out of the build, and reach the last branch here.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Formats one element of the captured SerialDescriptor as "name: serialName". For example, an
     * element "id" whose descriptor is named kotlin.Int gives "id: kotlin.Int". Every caseIndex
     * takes the same path here.
     */
    fun describeElement(index: Int): String {
        return when (caseIndex) {
            13 -> {
                val descriptor = target as SerialDescriptor
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            else -> {
                val descriptor = target as SerialDescriptor
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
        }
    }

    /**
     * The returned value matters only for the cases that compute something (1, 4, 5, 7, 8, 13, 15,
     * 19); every other case returns Unit.
     */
    override fun invoke(o: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val activity = target as CropImageActivity
                // 0 is Activity.RESULT_CANCELED, so the caller sees the crop as cancelled before
                // the activity closes.
                activity.setResult(0)
                activity.finish()
                Unit
            }
            // Renders one collection element for a toString. An element that is the collection
            // itself prints as "(this Collection)" rather than recursing into its own toString.
            1 -> if (o === target) "(this Collection)" else o.toString()
            3 -> {
                (target as ArrayList<String>).add(o as String)
                Unit
            }
            4 -> {
                // Renders a KTypeProjection in Kotlin syntax. A null variance means a star
                // projection, so the result is "*". Otherwise the KVariance ordinals 0, 1 and 2
                // (invariant, in, out) give "T", "in T" and "out T". For example, a contravariant
                // String projection yields "in kotlin.String".
                val projection = o as KTypeProjection
                val variance = projection.variance
                var text: String
                if (variance == null) {
                    text = "*"
                } else {
                    val type = projection.type
                    text = type.toString()
                    when (variance.ordinal) {
                        0 -> {}
                        1 -> text = "in $text"
                        2 -> text = "out $text"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                text
            }
            // Ignores the argument and returns whatever the captured zero-argument function
            // returns.
            5 -> (target as Function0<*>).invoke()
            7 -> {
                // Puts the captured string in front of the argument, so a target of "  " and the
                // line "abc" give "  abc".
                val line = o as String
                (target as String) + line
            }
            // IntRange bounds are inclusive, so a target of "hello" with 1..3 yields "ell".
            8 -> (target as CharSequence).substring(o as IntRange)
            9 -> {
                // Cases 9 and 11 pass a possibly null Throwable to the overload below, which
                // ignores its value and acts only on caseIndex.
                invoke(o as Throwable?)
                Unit
            }
            11 -> {
                invoke(o as Throwable?)
                Unit
            }
            // The element index may come in as any Number and is narrowed to Int before the
            // lookup.
            13 -> describeElement((o as Number).toInt())
            15 -> describeElement((o as Number).toInt())
            // Returns the captured value unchanged, whatever the argument is.
            19 -> target
            21 -> {
                val dsl = o as KoinApplication
                val app = target as TranslateApp
                // The Android context is declared first, then the five app modules are loaded;
                // modules() logs the definition count and load time at INFO level.
                dsl.androidContext(app)
                dsl.modules(
                    AppModules.dataModule,
                    AppModules.networkModule,
                    AppModules.viewModelModule,
                    AppModules.repositoryModule,
                    AppModules.useCaseModule
                )
                Unit
            }
            22 -> {
                // A null history record does nothing. Otherwise the bookmark icon is set, and one
                // card per meaning is inflated for every entry parsed from the record's JSON
                // response.
                val recentt = o as Recentt?
                if (recentt != null) {
                    val activity = target as DictionaryBrieflyDetailsActivity
                    // Only a bookmark value of exactly 1 selects the first icon; every other value
                    // selects the second.
                    if (recentt.bookmark == 1) {
                        activity.binding.logo.setImageResource(2131231271)
                    } else {
                        activity.binding.logo.setImageResource(2131231270)
                    }
                    // Gson parses the stored response into a DictionaryWord, which is iterated as
                    // a list of entries; malformed JSON throws out of this callback.
                    val word = Gson().fromJson(recentt.response, DictionaryWord::class.java)
                    for (item in word) {
                        for (meaning in item.meanings) {
                            val view = activity.layoutInflater.inflate(2131558535, null, false)
                            // missingId always holds the ID of the lookup in progress, so when a
                            // required child view is absent, control falls through to the throw
                            // below and names that view.
                            var missingId = 2131362472
                            val iconView = ViewBindings.findChildViewById<ImageView>(view, 2131362472)
                            if (iconView != null) {
                                missingId = 2131362951
                                val roundedView = ViewBindings.findChildViewById<RoundedImageView>(view, 2131362951)
                                if (roundedView != null) {
                                    missingId = 2131363176
                                    val definitionView = ViewBindings.findChildViewById<TextView>(view, 2131363176)
                                    if (definitionView != null) {
                                        missingId = 2131363177
                                        val phoneticView = ViewBindings.findChildViewById<TextView>(view, 2131363177)
                                        if (phoneticView != null) {
                                            val titleView = ViewBindings.findChildViewById<TextView>(view, 2131363179)
                                            if (titleView != null) {
                                                val audioView = ViewBindings.findChildViewById<ImageView>(view, 2131363277)
                                                if (audioView != null) {
                                                    // Reached only when all six child views were found;
                                                    // the card is filled here, and the continue at the
                                                    // end skips the missing-view throw.
                                                    val contentBinding = ContentBinding(
                                                        view as ConstraintLayout, iconView, roundedView,
                                                        definitionView, phoneticView, titleView, audioView
                                                    )
                                                    // For example, part of speech "noun" and word
                                                    // "apple" give "noun: apple".
                                                    titleView.text = meaning.partOfSpeech + ": " + item.word
                                                    var html = ""
                                                    if (item.phonetics.isEmpty()) {
                                                        // 8 is View.GONE, so an entry with no phonetics
                                                        // hides both the phonetic text and its icon.
                                                        phoneticView.visibility = 8
                                                        iconView.visibility = 8
                                                    } else {
                                                        // Shows the first phonetic with text; its audio button only when it has audio.
                                                        try {
                                                            for (phonetic in item.phonetics) {
                                                                val text = phonetic.text
                                                                if (text == null || text.length == 0) {
                                                                    continue
                                                                }
                                                                phoneticView.visibility = 0
                                                                val phoneticText = phonetic.text!!
                                                                // Slashes are stripped and bars added, so "/ˈæp.əl/"
                                                                // is shown as "| ˈæp.əl |".
                                                                phoneticView.text = "| " + phoneticText.replace("/", "") + " |"
                                                                val audio = phonetic.audio
                                                                val noAudio = audio == null || audio.length == 0
                                                                val speakerView = contentBinding.lottieView as ImageView
                                                                if (noAudio) {
                                                                    speakerView.visibility = 8
                                                                } else {
                                                                    speakerView.visibility = 0
                                                                    speakerView.setOnClickListener(m_2(activity, 2, phonetic, contentBinding))
                                                                }
                                                                // Only the first phonetic with non-empty text is
                                                                // used. If none has text, the views keep their
                                                                // inflated visibility, and any exception in this
                                                                // block is swallowed so the card is still built.
                                                                break
                                                            }
                                                        } catch (ignored: Exception) {
                                                        }
                                                    }
                                                    var number = 1
                                                    for (definition in meaning.definitions) {
                                                        // Definitions are numbered from 1, and an example
                                                        // follows its definition in a span after a bullet
                                                        // entity. For example: "1. A round fruit ∙ an apple
                                                        // a day", then two line breaks before the next
                                                        // entry.
                                                        var line = html + number + ". " + definition.definition
                                                        number++
                                                        val example = definition.example
                                                        if (!(example == null || example.length == 0)) {
                                                            line = line + " <span style=\"color: #4b8d01;\"> &#8729; " +
                                                                definition.example + "</span>"
                                                        }
                                                        html = line + "<br><br>"
                                                    }
                                                    // Synonyms are joined after "== " and followed by
                                                    // blank lines; antonyms after "~~ " come last, with
                                                    // no trailing break.
                                                    if (!(meaning.synonyms as Collection<*>).isEmpty()) {
                                                        html = html + "== " +
                                                            (meaning.synonyms as Iterable<*>).joinToString(", ") +
                                                            "<br><br>"
                                                    }
                                                    if (!(meaning.antonyms as Collection<*>).isEmpty()) {
                                                        html = html + "~~ " +
                                                            (meaning.antonyms as Iterable<*>).joinToString(", ")
                                                    }
                                                    contentBinding.titleText.text = Html.fromHtml(html)
                                                    (activity.binding.lottieView as LinearLayout).addView(contentBinding.getConstraintRoot())
                                                    continue
                                                }
                                                missingId = 2131363277
                                            } else {
                                                missingId = 2131363179
                                            }
                                        }
                                    }
                                }
                            }
                            // getResourceName throws Resources.NotFoundException for an unknown
                            // ID; otherwise the message carries the full resource name, such as
                            // package:id/name.
                            val resourceName = view.resources.getResourceName(missingId)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    }
                }
                Unit
            }
            23 -> {
                // The shared flag is set before the save starts, so it is already true while the
                // coroutine runs.
                AppState.languageChanged = true
                val activity = target as CameraActivity
                // lifecycleScope cancels the save if the activity is destroyed before it finishes.
                activity.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = { CameraOcrLanguageSaver(activity).save() }
                )
                Unit
            }
            24 -> {
                val language = o as AppLanguage
                val activity = target as ChooseAppLanguageActivity
                activity.selectedLanguage = language
                // Rebuilds the list with the chosen language's entries marked. Copies keep the
                // first three components, and the fourth becomes true when the part before "-"
                // matches, so "en-US" and "en-GB" are both marked when either is chosen.
                val languages = activity.languageList as ArrayList<AppLanguage>
                val list = ArrayList<AppLanguage>(languages.size)
                for (language1 in languages) {
                    list.add(
                        language1.copy(
                            language1.component1(), language1.component2(), language1.component3(),
                            language1.languageCode.split(*arrayOf("-"))[0] ==
                                language.languageCode.split(*arrayOf("-"))[0]
                        )
                    )
                }
                val items = ArrayList<AppLanguage>()
                list.toCollection(items)
                val adapter = activity.adapter
                // The adapter gets a new list, and notifyDataSetChanged redraws every row, since
                // each row's selection may have changed.
                adapter.items = items
                adapter.notifyDataSetChanged()
                Unit
            }
            25 -> {
                val activity = target as PremiumActivity
                // Fills the three format arguments of the info string: weekly label and price
                // joined by " = ", monthly label and price the same way, then the lifetime price
                // alone. For example, a first argument could be "Weekly = $1.99".
                val args = arrayOfNulls<Any>(3)
                val firstText = activity.mBinding.txtWeekly.text
                val productId = activity.weeklyPrice
                args[0] = "$firstText = $productId"
                val secondText = activity.mBinding.txtMonthly.text
                val sku = activity.monthlyPrice
                args[1] = "$secondText = $sku"
                args[2] = activity.lifetimePrice
                val string = activity.getString(2131952200, *args)
                activity.mBinding.txtInfo.text = string
                Unit
            }
            26 -> {
                // A null list is ignored, so the fragment keeps the sentences it already shows.
                val list = o as List<Nothing>?
                if (list != null) {
                    (target as PhraseFragment).submitSentences(list)
                }
                Unit
            }
            else -> {
                // Fallback for every index without its own branch: it passes the fragment's key
                // with the picked code and name to inputUpdater, then dismisses the fragment.
                val code = o as LanguageCode
                val fragment = target as PhraseTranslationLanguageFragment
                fragment.inputUpdater.update(fragment.key, code.code, code.name)
                fragment.dismiss()
                Unit
            }
        }
    }

    /**
     * The error value is ignored. Case 9 resumes the captured continuation with Unit, and any
     * other caseIndex (11 in practice) cancels the captured CancellationTokenSource.
     */
    fun invoke(error: Throwable?) {
        when (caseIndex) {
            9 -> (target as Continuation<Unit>).resumeWith(Result.success(Unit))
            else -> (target as CancellationTokenSource).cancel()
        }
    }
}
