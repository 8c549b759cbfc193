/*
 * Provides deprecated logging helpers that forward a message to Timber at debug, error, info,
 * verbose or warn level under a tag. There are four overload groups: explicit tag with a ready
 * string, explicit tag with a message lambda, a tag derived from the receiver's reified type with
 * a string, and a derived tag with a lambda. The derived tag follows the same blank-name fallback
 * as getClassSimpleName. Each helper calls Timber.tag immediately before the level call, and
 * Timber consumes that tag on the very next log call on the same thread. Separately, log gates an
 * arbitrary block on a flag combined with LogExtension.debug.
 */
package com.valmefen.library.widget.util.extension

import kotlin.reflect.KClass
import timber.log.Timber

/**
 * Because T is reified, the tag comes from the static type at the call site, not from the
 * receiver's runtime class. An anonymous class has a blank Java simpleName, so the tag then falls
 * back to enclosingClass's simple name. It becomes the literal "anonymous" when enclosingClass is
 * null or its simpleName is null.
 */
@Deprecated("instead of TimberUtil")
inline fun <reified T : Any> T.getClassSimpleName(enclosingClass: KClass<*>?): String {
    return if (T::class.java.simpleName.isNotBlank())
        T::class.java.simpleName
    else
        enclosingClass?.simpleName ?: "anonymous"
}

/**
 * When onlyInDebugMode is false, logger runs no matter what LogExtension.debug holds. When it is
 * true, logger runs only if LogExtension.debug is also true, so onlyInDebugMode = true with debug
 * = false runs nothing.
 */
@Deprecated("instead of TimberUtil")
fun log(onlyInDebugMode: Boolean, logger: () -> Unit) {
    if (onlyInDebugMode && LogExtension.debug) {
        logger()
    } else if (!onlyInDebugMode) {
        logger()
    }
}

@Deprecated("instead of TimberUtil", ReplaceWith("Timber.tag(tag).d(message)", "timber.log.Timber"))
inline fun <reified T : Any> T.logd(
    tag: String,
    message: String,
    onlyInDebugMode: Boolean = false,
) {
    // Timber.tag stores the tag for the current thread and the chained d call consumes it, so
    // keeping both in one expression stops another log call from taking the tag in between.
    Timber.tag(tag).d(message)
}

@Deprecated("instead of TimberUtil", ReplaceWith("Timber.tag(tag).e(message)", "timber.log.Timber"))
inline fun <reified T : Any> T.loge(
    tag: String,
    message: String,
    onlyInDebugMode: Boolean = false,
) {
    // Same pattern at error level; the tag set here applies to this one call only.
    Timber.tag(tag).e(message)
}

@Deprecated("instead of TimberUtil", ReplaceWith("Timber.tag(tag).i(message)", "timber.log.Timber"))
inline fun <reified T : Any> T.logi(
    tag: String,
    message: String,
    onlyInDebugMode: Boolean = false,
) {
    // Info-level variant of the explicit-tag, ready-string group.
    Timber.tag(tag).i(message)
}


@Deprecated("instead of TimberUtil", ReplaceWith("Timber.tag(tag).v(message)", "timber.log.Timber"))
inline fun <reified T : Any> T.logv(
    tag: String,
    message: String,
    onlyInDebugMode: Boolean = false,
) {
    Timber.tag(tag).v(message)
}

@Deprecated("instead of TimberUtil", ReplaceWith("Timber.tag(tag).w(message)", "timber.log.Timber"))
inline fun <reified T : Any> T.logw(
    tag: String,
    message: String,
    onlyInDebugMode: Boolean = false,
) {
    Timber.tag(tag).w(message)
}

/**
 * Chosen when the message is written as a trailing lambda, e.g. logd("Net") { "code=$code" };
 * onlyInDebugMode then takes its default because it sits before the lambda.
 */
@Deprecated("instead of TimberUtil", ReplaceWith("Timber.tag(tag).d(lazyMessage.invoke())", "timber.log.Timber"))
inline fun <reified T : Any> T.logd(
    tag: String,
    onlyInDebugMode: Boolean = false,
    lazyMessage: () -> String,
) {
    // lazyMessage is invoked right here as an argument, before Timber sees the call, so the string
    // is always built even if no planted tree prints debug output.
    Timber.tag(tag).d(lazyMessage.invoke())
}

@Deprecated("instead of TimberUtil", ReplaceWith("Timber.tag(tag).e(lazyMessage.invoke())", "timber.log.Timber"))
inline fun <reified T : Any> T.loge(
    tag: String,
    onlyInDebugMode: Boolean = false,
    lazyMessage: () -> String,
) {
    Timber.tag(tag).e(lazyMessage.invoke())
}

@Deprecated("instead of TimberUtil", ReplaceWith("Timber.tag(tag).i(lazyMessage.invoke())", "timber.log.Timber"))
inline fun <reified T : Any> T.logi(
    tag: String,
    onlyInDebugMode: Boolean = false,
    lazyMessage: () -> String,
) {
    Timber.tag(tag).i(lazyMessage.invoke())
}

@Deprecated("instead of TimberUtil", ReplaceWith("Timber.tag(tag).v(lazyMessage.invoke())", "timber.log.Timber"))
inline fun <reified T : Any> T.logv(
    tag: String,
    onlyInDebugMode: Boolean = false,
    lazyMessage: () -> String,
) {
    // Verbose-level lambda variant; the lambda runs exactly once per call.
    Timber.tag(tag).v(lazyMessage.invoke())
}

@Deprecated("instead of TimberUtil", ReplaceWith("Timber.tag(tag).w(lazyMessage.invoke())", "timber.log.Timber"))
inline fun <reified T : Any> T.logw(
    tag: String,
    onlyInDebugMode: Boolean = false,
    lazyMessage: () -> String,
) {
    Timber.tag(tag).w(lazyMessage.invoke())
}

/**
 * T::class.java.simpleName 값이 비어 있을 경우 enclosingClass 값으로 tag 값을 설정
 */

@Deprecated("instead of TimberUtil",
    ReplaceWith("Timber.tag(getClassSimpleName(enclosingClass)).d(message)", "timber.log.Timber"))
/**
 * onlyInDebugMode has no default here, so a call needs at least the message and the flag, e.g.
 * logd("ready", false). With a receiver statically typed Foo, the tag is "Foo". If that type's
 * name is blank and enclosingClass is Bar::class, the tag is "Bar".
 */
inline fun <reified T : Any> T.logd(
    message: String,
    onlyInDebugMode: Boolean,
    enclosingClass: KClass<*>? = null,
) {
    Timber.tag(
        if (T::class.java.simpleName.isNotBlank())
            T::class.java.simpleName
        else
            enclosingClass?.simpleName ?: "anonymous"
    ).d(message)
}

@Deprecated("instead of TimberUtil",
    ReplaceWith("Timber.tag(getClassSimpleName(enclosingClass)).e(message)", "timber.log.Timber"))
/**
 * Error-level counterpart with the same tag selection; the conditional is repeated inline in each
 * body rather than calling getClassSimpleName.
 */
inline fun <reified T : Any> T.loge(
    message: String,
    onlyInDebugMode: Boolean,
    enclosingClass: KClass<*>? = null,
) {
    Timber.tag(
        if (T::class.java.simpleName.isNotBlank())
            T::class.java.simpleName
        else
            enclosingClass?.simpleName ?: "anonymous"
    ).e(message)
}

@Deprecated("instead of TimberUtil",
    ReplaceWith("Timber.tag(getClassSimpleName(enclosingClass)).i(message)", "timber.log.Timber"))
inline fun <reified T : Any> T.logi(
    message: String,
    onlyInDebugMode: Boolean,
    enclosingClass: KClass<*>? = null,
) {
    Timber.tag(
        if (T::class.java.simpleName.isNotBlank())
            T::class.java.simpleName
        else
            enclosingClass?.simpleName ?: "anonymous"
    ).i(message)
}

@Deprecated("instead of TimberUtil",
    ReplaceWith("Timber.tag(getClassSimpleName(enclosingClass)).v(message)", "timber.log.Timber"))
/**
 * Verbose-level counterpart; the chosen tag depends only on T and enclosingClass, never on the
 * message.
 */
inline fun <reified T : Any> T.logv(
    message: String,
    onlyInDebugMode: Boolean,
    enclosingClass: KClass<*>? = null,
) {
    Timber.tag(
        if (T::class.java.simpleName.isNotBlank())
            T::class.java.simpleName
        else
            enclosingClass?.simpleName ?: "anonymous"
    ).v(message)
}

@Deprecated("instead of TimberUtil",
    ReplaceWith("Timber.tag(getClassSimpleName(enclosingClass)).w(message)", "timber.log.Timber"))
inline fun <reified T : Any> T.logw(
    message: String,
    onlyInDebugMode: Boolean,
    enclosingClass: KClass<*>? = null,
) {
    Timber.tag(
        if (T::class.java.simpleName.isNotBlank())
            T::class.java.simpleName
        else
            enclosingClass?.simpleName ?: "anonymous"
    ).w(message)
}

/**
 * Derived-tag group taking a trailing lambda, e.g. logd(false, Bar::class) { "state=$s" }, where
 * Bar supplies the tag only if T's Java simple name is blank.
 */
@Deprecated("instead of TimberUtil",
    ReplaceWith("Timber.tag(getClassSimpleName(enclosingClass)).d(lazyMessage.invoke())",
        "timber.log.Timber"))
inline fun <reified T : Any> T.logd(
    onlyInDebugMode: Boolean,
    enclosingClass: KClass<*>? = null,
    lazyMessage: () -> String,
) {
    // Kotlin evaluates the receiver before the argument, so the tag is computed and set before
    // lazyMessage runs.
    Timber.tag(
        if (T::class.java.simpleName.isNotBlank())
            T::class.java.simpleName
        else
            enclosingClass?.simpleName ?: "anonymous"
    ).d(lazyMessage.invoke())
}

@Deprecated("instead of TimberUtil",
    ReplaceWith("Timber.tag(getClassSimpleName(enclosingClass)).e(lazyMessage.invoke())",
        "timber.log.Timber"))
inline fun <reified T : Any> T.loge(
    onlyInDebugMode: Boolean,
    enclosingClass: KClass<*>? = null,
    lazyMessage: () -> String,
) {
    Timber.tag(
        if (T::class.java.simpleName.isNotBlank())
            T::class.java.simpleName
        else
            enclosingClass?.simpleName ?: "anonymous"
    ).e(lazyMessage.invoke())
}

@Deprecated("instead of TimberUtil",
    ReplaceWith("Timber.tag(getClassSimpleName(enclosingClass)).i(lazyMessage.invoke())",
        "timber.log.Timber"))
inline fun <reified T : Any> T.logi(
    onlyInDebugMode: Boolean,
    enclosingClass: KClass<*>? = null,
    lazyMessage: () -> String,
) {
    Timber.tag(
        if (T::class.java.simpleName.isNotBlank())
            T::class.java.simpleName
        else
            enclosingClass?.simpleName ?: "anonymous"
    ).i(lazyMessage.invoke())
}

@Deprecated("instead of TimberUtil",
    ReplaceWith("Timber.tag(getClassSimpleName(enclosingClass)).v(lazyMessage.invoke())",
        "timber.log.Timber"))
inline fun <reified T : Any> T.logv(
    onlyInDebugMode: Boolean,
    enclosingClass: KClass<*>? = null,
    lazyMessage: () -> String,
) {
    Timber.tag(
        if (T::class.java.simpleName.isNotBlank())
            T::class.java.simpleName
        else
            enclosingClass?.simpleName ?: "anonymous"
    ).v(lazyMessage.invoke())
}

@Deprecated("instead of TimberUtil",
    ReplaceWith("Timber.tag(getClassSimpleName(enclosingClass)).w(lazyMessage.invoke())",
        "timber.log.Timber"))
inline fun <reified T : Any> T.logw(
    onlyInDebugMode: Boolean,
    enclosingClass: KClass<*>? = null,
    lazyMessage: () -> String,
) {
    // Warn-level counterpart; with enclosingClass left null and a blank type name, the tag is
    // "anonymous".
    Timber.tag(
        if (T::class.java.simpleName.isNotBlank())
            T::class.java.simpleName
        else
            enclosingClass?.simpleName ?: "anonymous"
    ).w(lazyMessage.invoke())
}
