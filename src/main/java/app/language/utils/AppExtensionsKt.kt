/*
 * Holds app-wide helpers: Context and Activity extensions for toasts, connectivity checks,
 * language lists read from assets, store rating, window styling and a date string, plus a
 * recent-languages list kept to three entries and saved as JSON through AppPreferences. A second
 * group works on java.lang.reflect.Type: getGenericSupertype finds how a class sees a chosen
 * supertype, and resolveTypeVariable and resolve substitute the actual type arguments into that
 * view. getRawType, typesEqual and hasTypeVariable inspect such types, and the byte helpers check
 * ranges and format hex. Shared state lives in top-level mutable vars such as currentToast, none
 * of them synchronized.
 */
@file:JvmName("AppExtensionsKt")

package app.language.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import app.callbacks3.BaseLocaleActivity
import com.google.gson.internal.`$Gson$Types`
import app.util.AppPreferences
import billing.HexDigits
import billing.JsonErrorHolder

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.net.InetSocketAddress
import java.net.Socket
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects

import com.google.sdk_bmik.AppLogger

import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.model.AppLangs
import translate.all.language.translator.cameratranslator.model.LanguageCode
import translate.all.language.translator.cameratranslator.model.PhraseLang

var cachedString: String? = null
@JvmField var isLoading = false
var currentToast: Toast? = null

fun Context.showSingleToast(message: String) {
    // Cancelling the previous toast first means only the newest message is on screen, so rapid
    // calls replace each other instead of queueing.
    currentToast?.cancel()
    currentToast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
    currentToast?.show()
}

var isEnabled = false
@JvmField var maxRetries = 3L
var startTime: Long = -1
@JvmField var elapsedTime: Long = 0

fun Context.isInternetConnected(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network, activeNetwork is null, getNetworkCapabilities yields null and the
    // safe call makes the result false.
    val network = connectivityManager.activeNetwork
    val capabilities = connectivityManager.getNetworkCapabilities(network)
    // This checks that the network declares internet capability, not that a host answers;
    // isInternetReachable below makes the actual connection.
    return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}

fun Context.appLanguageList(): AppLangs {
    var jsonString: String? = null
    try {
        // On an IOException the trace is printed and jsonString stays null, yet the parse below
        // still runs with it.
        val inputStream = assets.open("app_language.json")
        jsonString = inputStream.bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    // The anonymous TypeToken subclass keeps the generic type so Gson can build the right model
    // class; the two functions below follow the same pattern for their own asset files.
    val listPersonType = object : TypeToken<AppLangs>() {}.type
    return Gson().fromJson(jsonString, listPersonType)
}

fun Context.getPhraseLanguagesList(): PhraseLang {
    var jsonString: String? = null
    try {
        val inputStream = assets.open("phrase_langs.json")
        jsonString = inputStream.bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    val listPersonType = object : TypeToken<PhraseLang>() {}.type
    return Gson().fromJson(jsonString, listPersonType)
}

fun Context.getLanguagesList(): ArrayList<LanguageCode> {
    var jsonString: String? = null
    try {
        val inputStream = assets.open("languages.json")
        jsonString = inputStream.bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    val listPersonType = object : TypeToken<ArrayList<LanguageCode>>() {}.type
    return Gson().fromJson(jsonString, listPersonType)
}

fun Context.rateApp() {
    try {
        val rateIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        // Restricting the intent to the Play Store package sends the market URI only to that app
        // rather than offering a chooser.
        rateIntent.setPackage("com.android.vending")
        try {
            startActivity(rateIntent)
        } catch (e: Exception) {
            // A failed launch, such as when no store app is installed, is reported through
            // AppLogger instead of crashing; the outer catch swallows anything else thrown while
            // building the intent.
            AppLogger.reportFailure()
        }
    } catch (ignore: Throwable) {
    }

}

fun updateRecentLanguages(
    context: Context,
    position: Int,
    isAdd: Boolean,
    code: String,
    recentLanguages: ArrayList<LanguageCode>,
    listLanguages: ArrayList<LanguageCode>,
    recentSelectedKey: String
) {
    // Every entry is deselected first so that exactly one entry ends up selected after either
    // branch.
    recentLanguages.forEach { it.selected = false }

    if (isAdd) {
        val language = listLanguages[position]
        // A match is found by the code argument, while a new entry copies its fields from
        // listLanguages[position]; an existing match is only reselected and keeps its place.
        val existingLanguage = recentLanguages.find { it.code == code }
        if (existingLanguage != null) existingLanguage.selected = true
        else recentLanguages.add(
            0,
            LanguageCode(
                name = language.name,
                full_name = language.full_name,
                code = language.code,
                selected = true,
                ocrCode = language.ocrCode
            )
        )
        // The list is capped at three: adding D to [A, B, C] gives [D, A, B, C], and removing
        // index 3 leaves [D, A, B].
        if (recentLanguages.size > 3) {
            recentLanguages.removeAt(3)
        }
    } else {
        // The matching entry is moved to the front and selected, so [A, B, C] with code of C
        // becomes [C, A, B].
        val removedItemPosition = recentLanguages.indexOfFirst { it.code == code }
        val removedItem = recentLanguages.removeAt(removedItemPosition)
        removedItem.selected = true
        recentLanguages.add(0, removedItem)
    }
    // The whole list is serialized and stored through putString2 under recentSelectedKey,
    // replacing the earlier value.
    val json = Gson().toJson(recentLanguages)
    val appPreference = context.createRecentStore()

    appPreference.putString2(recentSelectedKey, json)
}

/**
 * Works like updateRecentLanguages but adds a path where isLastItemRemove drops an entry and moves
 * the selection, keeping the selected flags in listLanguages in step.
 */
fun updateRecentLanguagesWithRemoval(
    context: Context,
    position: Int,
    isAdd: Boolean,
    code: String,
    recentLanguages: ArrayList<LanguageCode>,
    listLanguages: ArrayList<LanguageCode>,
    recentSelectedKey: String,
    isLastItemRemove: Boolean
) {
    recentLanguages.forEach { it.selected = false }

    if (isAdd) {
        val language = listLanguages[position]
        Log.d("ExtensionTAG", "updateRecentLanguages: Add into list: ${language.name}")

        val existingLanguage = recentLanguages.find { it.code == code }
        if (existingLanguage != null) {
            existingLanguage.selected = true
        } else {
            recentLanguages.add(
                0,
                LanguageCode(
                    name = language.name,
                    full_name = language.full_name,
                    code = language.code,
                    selected = true,
                    ocrCode = language.ocrCode
                )
            )
        }

        if (recentLanguages.size > 3) {
            recentLanguages.removeAt(3)
        }
    } else {
        // Here the entry is removed outright rather than moved, and it is also deselected in
        // listLanguages by matching code.
        if (isLastItemRemove) {
            val index = recentLanguages.indexOfFirst { it.code == code }
            if (index >= 0) {
                val removed = recentLanguages.removeAt(recentLanguages.indexOfFirst { it.code == code })
                removed.selected = false
                val original = listLanguages.find { it.code == removed.code }
                original?.selected = false
            }

            // After removal the new first entry becomes selected in both lists; with [A, B] and A
            // removed, B is selected.
            if (recentLanguages.isNotEmpty()) {
                val newFirst = recentLanguages[0]
                newFirst.selected = true
                listLanguages.find { it.code == newFirst.code }?.selected = true
            } else {
                // When no recent entries remain, only the full list gets a selection, the entry
                // with code "en", and an empty JSON array is saved.
                listLanguages.find { it.code == "en" }?.selected = true
            }

        } else {
            // Without isLastItemRemove this branch behaves like the move-to-front in
            // updateRecentLanguages.
            val removedItemPosition = recentLanguages.indexOfFirst { it.code == code }
            val removedItem = recentLanguages.removeAt(removedItemPosition)
            removedItem.selected = true
            recentLanguages.add(0, removedItem)
        }
    }
    Log.d("ExtensionTAG", "updateRecentLanguages: else else: ${recentLanguages}")

    val json = Gson().toJson(recentLanguages)
    val appPreference = context.createRecentStore()
    appPreference.putString2(recentSelectedKey, json)
}


/**
 * Parse given json to ArrayList<LanguageCode> list
 * */
fun String?.fromJson(): ArrayList<LanguageCode>? {
    // Null and empty strings return null without calling Gson.
    if (!this.isNullOrEmpty()) {
        val listType = object : TypeToken<ArrayList<LanguageCode>>() {}.type

        return Gson().fromJson(this, listType)
    }
    return null
}

/**
 *
 * Gives recent preference store to update selected lang recent list
 * */
fun Context.createRecentStore(): AppPreferences {
    // Each call builds a new AppPreferences around this context.
    return AppPreferences(this)
}

/**
 *
 * Returns current system default language
 * */
fun getSystemLocale(): Locale {
    // Resources.getSystem() reads the device configuration, so a locale the app applies to its own
    // resources does not change this result; on N and later the first entry of the locale list is
    // used.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Resources.getSystem().configuration.locales[0]
    } else {
        @Suppress("DEPRECATION")
        Resources.getSystem().configuration.locale
    }
}

/**
 * Maps known error keys to localized messages
 * */
fun BaseLocaleActivity.localizeMessage(msg: String): String {
    // "exceed" must match exactly, "network_error" matches in any letter case, and any other text
    // is returned unchanged.
    return when {
        msg == "exceed" -> getString(R.string.text_exceed)
        msg.equals("network_error", true) -> getString(R.string.network_error_please_try_later)
        else -> msg
    }
}

/**
 *
 * Gives passed type ParameterizedType raw type
 * */
internal fun getRawType(type: Type): Class<*> {
    // For example, List<String> gives List, String[] written as a generic array gives the String[]
    // class, and ? extends Number gives Number.
    Objects.requireNonNull(type, "type == null")

    if (type is Class<*>) {
        // Type is a normal class.
        return type
    }
    if (type is ParameterizedType) {
        val rawType: Type = type.rawType

        // Assert that the raw type is a Class
        if (rawType !is Class<*>) {
            throw IllegalArgumentException()
        }
        return rawType
    }
    if (type is GenericArrayType) {
        val componentType: Type = type.genericComponentType
        // Building a zero-length array of the component's raw class is how the matching array
        // Class is obtained; List<String>[] becomes the List[] class.
        return java.lang.reflect.Array.newInstance(getRawType(componentType), 0).javaClass
    }
    if (type is TypeVariable<*>) {
        // A type variable has no single class, so Object is used.
        return Any::class.java
    }
    if (type is WildcardType) {
        // Only the first upper bound counts, so ? super Integer, whose upper bound is Object,
        // yields Object.
        return getRawType(type.upperBounds[0])
    }
    throw IllegalArgumentException(
        "Expected a Class, ParameterizedType, or " +
                "GenericArrayType, but <$type> is of type ${type.javaClass.name}"
    )
}

/**
 * Errors the program cannot recover from are thrown again here; any other throwable returns
 * normally so the caller can handle it.
 */
fun Throwable.rethrowFatal() {
    when (this) {
        is VirtualMachineError -> throw this
        is ThreadDeath -> throw this
        is LinkageError -> throw this
    }
}

/**
 * Rejects primitive classes such as int, while null and non-Class types pass.
 */
internal fun checkNotPrimitive(type: Type?) {
    if (type is Class<*> && type.isPrimitive) {
        throw IllegalArgumentException()
    }
}

/**
 * Two shared instances built once when the file's class is initialized, both given the second
 * argument 4.
 */
val NONE = JsonErrorHolder("NONE", 4)
val PENDING = JsonErrorHolder("PENDING", 4)
/**
 *
 * Check if internet is reachable or not
 * */
fun isInternetReachable(): Boolean {
    return try {
        val socket = java.net.Socket()
        // This is a TCP connect to port 53 that waits at most 1500 ms. Any IOException or Error,
        // including a timeout, counts as unreachable. It blocks, so it must not run on the main
        // thread.
        // The properties reachability.host and reachability.port point it elsewhere (a local server).
        socket.connect(java.net.InetSocketAddress(System.getProperty("reachability.host", "8.8.8.8"), Integer.getInteger("reachability.port", 53)), 1500)
        // The socket is closed and true returned only after connect has finished within the
        // timeout.
        socket.close()
        true
    } catch (e: IOException) {
        false
    } catch (e: Error) {
        false
    }
}

/**
 * Any wildcard counts as containing a type variable, even one whose bounds are plain classes; a
 * null type falls through to the exception with "null" in the message.
 */
internal fun hasTypeVariable(type: Type?): Boolean {
    if (type is Class<*>) {
        return false
    }
    if (type is ParameterizedType) {
        for (typeArgument in type.actualTypeArguments) {
            if (hasTypeVariable(typeArgument)) return true
        }
        return false
    }
    if (type is GenericArrayType) {
        return hasTypeVariable(type.genericComponentType)
    }
    if (type is TypeVariable<*>) {
        return true
    }
    if (type is WildcardType) {
        return true
    }
    throw IllegalArgumentException(
        "Expected a Class, ParameterizedType, or "
                + "GenericArrayType, but <" + type + "> is of type "
                + (if (type == null) "null" else type.javaClass.name)
    )
}

/** Returns true if the annotations contains an instance of `cls`.  */
internal fun isAnnotationPresent(
    annotations: Array<Annotation>, cls: Class<out Annotation>
): Boolean {
    // Matches by isInstance, so the first annotation of type cls or a subtype ends the search.
    for (annotation in annotations) {
        if (cls.isInstance(annotation)) {
            return true
        }
    }
    return false
}

internal fun parameterError(
    method: Method, p: Int, message: String,
    vararg args: Any
): IllegalArgumentException {
    // p is zero-based, so p = 0 appears in the message as "(parameter #1)".
    return methodError(method, null /* cause */, message + " (parameter #" + (p + 1) + ")", *args)
}

internal fun parameterErrorWithCause(
    method: Method, cause: Exception?,
    p: Int, message: String, vararg args: Any
): IllegalArgumentException {
    return methodError(method, cause, message + " (parameter #" + (p + 1) + ")", *args)
}

internal fun methodError(
    method: Method, cause: Exception?, message: String,
    vararg args: Any
): IllegalArgumentException {
    // The message is expanded with String.format using args and then names the method as
    // DeclaringClass.method on a new line, with cause attached when given.
    return IllegalArgumentException(
        String.format(message, *args)
                + "\n    for method "
                + method.declaringClass.simpleName
                + "."
                + method.name, cause
    )
}

/**
 * Compares types structurally, since different reflection implementations can produce distinct but
 * equal objects for the same type.
 */
internal fun typesEqual(a: Type, b: Type): Boolean {
    if (a === b) return true

    if (a is Class<*>) {
        return a == b
    }

    if (a is ParameterizedType) {
        if (b !is ParameterizedType) return false

        val aOwner: Type? = a.ownerType
        val bOwner: Type? = b.ownerType
        // Owners count as equal when they are the same object or equals agrees; type arguments are
        // compared element by element with equals, not by recursing into typesEqual.
        return (if (aOwner === bOwner) true else if (aOwner == null) false else aOwner.equals(bOwner)) && a.rawType.equals(
            b.rawType
        ) && a.actualTypeArguments.contentEquals(b.actualTypeArguments)
    }

    if (a is GenericArrayType) {
        if (b !is GenericArrayType) return false
        return typesEqual(a.getGenericComponentType(), b.getGenericComponentType())
    }

    if (a is WildcardType) {
        if (b !is WildcardType) return false
        return (a.getUpperBounds().contentEquals(b.getUpperBounds()) && a.getLowerBounds().contentEquals(
            b.getLowerBounds()
        ))
    }

    if (a is TypeVariable<*>) {
        if (b !is TypeVariable<*>) return false
        // Two type variables match only when declared by the identical class, method or
        // constructor and sharing a name.
        return a.genericDeclaration === b.genericDeclaration && a.name == b.name
    }

    return false
}

internal fun typeName(type: Type): String {
    // Classes give their binary name, such as java.util.Map, while other types give their toString
    // form.
    return if ((type is Class<*>)) type.name else type.toString()
}

internal val EMPTY_TYPES = arrayOf<Type>()

/**
 * Returns one type argument of type, checking i against the argument count first.
 */
internal fun getTypeArgument(i: Int, type: ParameterizedType): Type {
    val typeArguments: Array<Type> = type.actualTypeArguments

    if (i < 0 || i >= typeArguments.size) {
        throw IllegalArgumentException(
            ("Index "
                    + i
                    + " not in range [0,"
                    + typeArguments.size
                    + ") for "
                    + type)
        )
    }

    val typeArgument = typeArguments[i]
    // A wildcard argument is replaced by its first upper bound, so Map<String, ? extends Number>
    // at index 1 gives Number.
    return if ((typeArgument is WildcardType)) typeArgument.upperBounds[0] else typeArgument
}

internal fun getMapValueType(type: Type, context: Class<*>): Type? {
    // context must be Map or implement it, otherwise the call fails before any lookup.
    if (!Map::class.java.isAssignableFrom(context)) {
        throw IllegalArgumentException()
    }

    // The result is the Map view of type with its type variables resolved, such as Map<String,
    // Integer>, or the raw Map class when no parameterized view is found, rather than the value
    // argument alone.
    return resolve(type, context, getGenericSupertype(type, context, Map::class.java))
}

internal fun getGenericSupertype(
    context: Type,
    rawType: Class<*>,
    supertype: Class<*>
): Type {
    // For class MyMap extends HashMap<String, Integer> with supertype Map, the superclass walk
    // reaches HashMap, recurses, and HashMap's interfaces return Map<K, V>, still in HashMap's own
    // variables for resolve to substitute.
    if (supertype === rawType) return context

    // Only search the interfaces when the supertype is an interface.
    if (supertype.isInterface) {
        val interfaces: Array<Class<*>> = rawType.interfaces
        var i: Int = 0
        val length: Int = interfaces.size
        while (i < length) {
            // A direct interface match returns the generic form at the same index, since
            // getInterfaces and getGenericInterfaces list interfaces in the same order.
            if ((interfaces.get(i) === supertype)) {
                return rawType.genericInterfaces.get(i)
            }
            // An interface that extends supertype is searched recursively using its own generic
            // form as the new context.
            if (supertype.isAssignableFrom(interfaces.get(i))) {
                return (getGenericSupertype(
                    rawType.genericInterfaces.get(i),
                    interfaces.get(i),
                    supertype
                ))
            }
            i++
        }
    }

    // Walk up the superclass chain unless the raw type is an interface.
    if (!rawType.isInterface) {
        var rawType: Class<*> = rawType
        // The walk stops at Object; if supertype is never met the raw supertype class is returned
        // below.
        while ((rawType !== Any::class.java)) {
            val rawSupertype: Class<*> = rawType.getSuperclass()
            if (rawSupertype === supertype) {
                return rawType.genericSuperclass
            }
            if (supertype.isAssignableFrom(rawSupertype)) {
                return (getGenericSupertype(
                    rawType.genericSuperclass,
                    rawSupertype,
                    supertype
                ))
            }
            rawType = rawSupertype
        }
    }

    // We couldn't find the unknown supertype.
    return supertype
}

/**
 * Substitutes the type arguments of context into toResolve and returns the original object
 * whenever nothing changed, because callers compare results by identity to detect a change.
 */
internal fun resolve(context: Type, contextRawType: Class<*>, toResolve: Type?): Type? {
        // Type variables are resolved repeatedly until they stop changing.
        var toResolve: Type? = toResolve
        // The loop only repeats for type variables, since a variable can resolve to another
        // variable; every other branch returns.
        while (true) {
            if ((toResolve is TypeVariable<*>)) {
                val typeVariable: TypeVariable<*> = toResolve
                toResolve = resolveTypeVariable(context, contextRawType, typeVariable)
                // Getting the same variable back means it cannot be reduced further, which ends
                // the loop.
                if ((toResolve === typeVariable)) {
                    return toResolve
                }
            } else if ((toResolve is Class<*> && toResolve.isArray)) {
                val original: Class<*> = toResolve
                val componentType: Class<*> = original.componentType
                val newComponentType: Type? = resolve(context, contextRawType, componentType)
                // A plain array class is rebuilt only when its component changed, such as T[]
                // resolving to a String array type.
                return (if ((componentType === newComponentType)) original else `$Gson$Types`.arrayOf(
                    newComponentType
                ))
            } else if ((toResolve is GenericArrayType)) {
                val original: GenericArrayType = toResolve
                val componentType: Type = original.genericComponentType
                val newComponentType: Type? = resolve(context, contextRawType, componentType)
                return (if ((componentType === newComponentType)) original else `$Gson$Types`.arrayOf(
                    newComponentType
                ))
            } else if ((toResolve is ParameterizedType)) {
                val original: ParameterizedType = toResolve
                val ownerType: Type? = original.ownerType
                val newOwnerType: Type? = resolve(context, contextRawType, ownerType)
                // The argument array is cloned only on the first change, so the reflected array is
                // never modified and no copy is made when all arguments stay the same.
                var changed: Boolean = (newOwnerType !== ownerType)

                var args: Array<Type?> = original.actualTypeArguments
                var t: Int = 0
                val length: Int = args.size
                while (t < length) {
                    val resolvedTypeArgument: Type? = resolve(context, contextRawType, args.get(t))
                    if ((resolvedTypeArgument !== args.get(t))) {
                        if (!changed) {
                            args = args.clone()
                            changed = true
                        }
                        args[t] = resolvedTypeArgument
                    }
                    t++
                }

                // A new parameterized type is built only if the owner or some argument changed;
                // otherwise the same instance is returned.
                return (if (changed) `$Gson$Types`.newParameterizedTypeWithOwner(newOwnerType,
                    original.rawType, *args
                ) else original)
            } else if ((toResolve is WildcardType)) {
                val original: WildcardType = toResolve
                val originalLowerBound: Array<Type> = original.getLowerBounds()
                val originalUpperBound: Array<Type> = original.getUpperBounds()
                // Only a single lower bound (? super X) or a single upper bound (? extends X) is
                // resolved, and the wildcard is rebuilt only when that bound changed.
                if (originalLowerBound.size == 1) {
                    val lowerBound: Type? =
                        resolve(context, contextRawType, originalLowerBound.get(0))
                    if ((lowerBound !== originalLowerBound.get(0))) {
                        return `$Gson$Types`.supertypeOf(
                            lowerBound
                        )
                    }
                } else if (originalUpperBound.size == 1) {
                    val upperBound: Type? =
                        resolve(context, contextRawType, originalUpperBound.get(0))
                    if ((upperBound !== originalUpperBound.get(0))) {
                        return `$Gson$Types`.subtypeOf(
                            upperBound
                        )
                    }
                }
                // Unchanged wildcards, and wildcards with other bound counts, are returned as they
                // came.
                return original
            } else {
                return toResolve
            }
        }
}

internal fun resolveTypeVariable(
    context: Type, contextRawType: Class<*>, unknown: TypeVariable<*>
): Type {
    // Variables declared by a method or constructor have no declaring class and are returned as
    // is.
    val declaredByRaw: Class<*>? = declaringClassOf(unknown)

    // We can't reduce this further.
    if (declaredByRaw == null) {
        return unknown
    }

    // The declaring class's view of context holds the actual argument; for K of HashMap with
    // context MyMap this is HashMap<String, Integer>, and K at index 0 maps to String.
    val declaredBy: Type = getGenericSupertype(context, contextRawType, declaredByRaw)
    if (declaredBy is ParameterizedType) {
        val typeParameters = declaredByRaw.typeParameters
        for (index in typeParameters.indices) {
            if (unknown == typeParameters[index]) {
                return declaredBy.actualTypeArguments.get(index)
            }
        }
        throw NoSuchElementException()
    }

    // A raw view carries no arguments, so the variable is returned unresolved.
    return unknown
}

private fun declaringClassOf(typeVariable: TypeVariable<*>): Class<*>? {
    val genericDeclaration: GenericDeclaration = typeVariable.genericDeclaration
    // The cast repeats the smart cast already made by the is check.
    return if ((genericDeclaration is Class<*>)) genericDeclaration as Class<*> else null
}

internal fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // The or of two values is negative when either one is, and comparing size - offset with
    // byteCount avoids overflow in offset + byteCount; size 10, offset 4, byteCount 7 fails
    // because 6 < 7.
    if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount)
    }
}

/**
 * The caller must ensure both ranges lie inside their arrays, since indexes are not checked here
 * beyond the array access itself.
 */
internal fun rangeEquals(
    a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int
): Boolean {
    var i: Int = 0
    while (i < byteCount) {
        // Returns at the first differing byte; a byteCount of zero or less returns true.
        if ((a.get(i + aOffset) != b.get(i + bOffset))) return false
        i++
    }
    return true
}

internal fun toHex(b: Byte): String {
    // Masking with 0xf after the shift removes sign extension, so byte -1 gives indexes 15 and 15;
    // trimIndent drops the raw string's blank edge lines and indent, leaving the two digits, high
    // nibble first.
    return """
  ${HexDigits.DIGITS.get((b.toInt() shr 4) and 0xf)}${HexDigits.DIGITS.get(b.toInt() and 0xf)}
  """.trimIndent()
}

fun Context.hasCameraPermission(): Boolean {
    // Reports only the current grant state and requests nothing.
    return ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
}

fun Activity.applyWindowBackground() {
    // This flag lets the window draw the status bar background, which the transparent
    // statusBarColor needs to take effect; the two functions below differ only in the background
    // resource.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
    // The background comes from a color resource, while the two functions below use drawables.
    window.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.color.camera_app_bg, null))
}

fun Activity.applyWindowBackgroundAlt() {
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
    window.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.bg_app3, null))
}

fun Activity.applyWindowBackgroundDark() {
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
    window.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.camera_app_bg2, null))
}

/**
 *
 * Current date in format of Month Day, Year
 * */
fun currentDateString(): String {
    // A new formatter is made on each call, which avoids sharing SimpleDateFormat across threads;
    // it gives the full month name in the default locale, the day without padding and a four-digit
    // year.
    val formatter = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
    return formatter.format(Date(System.currentTimeMillis()))
}
