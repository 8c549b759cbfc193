/*
 * Routes log calls from many overloads into one pipeline. The pipeline finds the calling class and
 * method on the current thread's stack, checks that class's package to decide whether logging is
 * on, and prints through Timber under a composed tag. init registers a package key with a show
 * flag and a default tag. findKey, isShowLog and defaultTag later read the key list and the two
 * maps that init fills, so a package prints nothing until init has run for it. Every public
 * v/d/i/w/e overload ends in the five-argument prepareLog, which chunks messages longer than
 * BREAK.
 */
package com.valmefen.library.debugtool.log

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import timber.log.Timber
import java.util.IllegalFormatException
import java.util.UnknownFormatConversionException
import java.util.concurrent.ConcurrentHashMap

@Suppress("KDocUnresolvedReference")
object TimberUtil {

    /**
     * Maximum characters per Timber call; prepareLog splits a longer message, so 4500 characters
     * go out as 2000, 2000 and 500.
     */
    private const val BREAK = 2000
    /**
     * Frame index of the logging caller when the chain is caller, public overload, a three- or
     * four-argument prepareLog, then the five-argument prepareLog at frame 2 on ART: frames 2, 3
     * and 4 are this code, and the caller is at 5.
     */
    private const val STACK_TRACE_DEFAULT_DEPTH = 5
    private const val DEFAULT_LOG_MESSAGE = "기본 로그"

    /**
     * Log levels; printLog maps each one to the Timber method with the same letter.
     */
    private enum class LogType {
        V,D,I,W,E
    }

    /**
     * Package prefixes whose key exceptionalKey replaces, both when init registers a class and
     * when findKey resolves a caller's package, so both sides agree; a class under
     * com.valmefen.library.systemcheck.urgency is keyed com.valmefen.library.urgency instead of
     * com.valmefen.library.systemcheck.
     */
    private enum class ExceptionClass(val classPath: String, val key: String) {
        URGENCY_LIB("com.valmefen.library.systemcheck.urgency", "com.valmefen.library.urgency")
    }

    // 로그 key value
    private val mLogKeyList = ArrayList<String>()

    // <로그 key value - 로그 활성화 flag> 저장
    private val mShowLogMap = ConcurrentHashMap<String, Boolean>()

    // <로그 key value - 디폴트 태그 문자열> 저장
    private val mDefaultTagMap = ConcurrentHashMap<String, String>()

    /**
     * @param clazz 패키지 정보를 포함한 Clazz 정보를 받아서 패키지명을 추출한다.
     */
    @JvmStatic
    fun init(clazz: Class<*>, showLog: Boolean, defaultTag: String) {
        // canonicalName is null for anonymous and local classes; the empty string then passes
        // through convertKey unchanged.
        val canonicalName = clazz.canonicalName ?: ""

        // Example: com.valmefen.app.MainActivity becomes com.valmefen, and
        // com.valmefen.library.debugtool.log.TimberUtil becomes com.valmefen.library.debugtool.
        val key = convertKey(canonicalName)

        // The list is a plain ArrayList, so each access locks on it, and findKey takes its sorted
        // copy under the same lock; registering a key twice keeps one entry, while the two map
        // writes below overwrite the earlier flag and tag.
        synchronized(mLogKeyList) {
            if (key !in mLogKeyList) mLogKeyList.add(key)
        }

        mShowLogMap[key] = showLog

        mDefaultTagMap[key] = defaultTag
    }

    @JvmStatic
    fun printLogOptionList(): ArrayList<Triple<String, Boolean, String>> {
        val logOptionList = ArrayList<Triple<String, Boolean, String>>()

        // Built from the show-flag map, so the order follows ConcurrentHashMap iteration, and a
        // key without a stored tag reports an empty tag.
        val set: Set<Map.Entry<String, Boolean>> = mShowLogMap.entries
        for ((key, value) in set) {
            logOptionList.add(Triple(key, value, mDefaultTagMap[key] ?: ""))
        }

        val logOptionString = StringBuffer()
        logOptionList.forEach {
            logOptionString.append("${it.first} >> showLog = ${it.second}, defaultTag = ${it.third}")
            logOptionString.append("\n")
        }

        // Logged straight to Timber, skipping the package filter and checkTimberPlanted, so this
        // line appears only if a tree is already planted.
        Timber.tag("printLogOptionList").i("$logOptionString")
        return logOptionList
    }

    @JvmStatic
    fun v() {
        // With neither message nor throwable, prepareLog prints DEFAULT_LOG_MESSAGE.
        prepareLog(LogType.V,null,null)
    }

    @JvmStatic
    fun d() {
        prepareLog(LogType.D,null,null)
    }

    @JvmStatic
    fun i() {
        prepareLog(LogType.I,null,null)
    }

    @JvmStatic
    fun w() {
        prepareLog(LogType.W,null,null)
    }

    @JvmStatic
    fun e() {
        prepareLog(LogType.E,null,null)
    }

    @JvmStatic
    fun v(message: String?) {
        // Without args the message is passed as is, not through String.format, so a literal %
        // prints unchanged.
        prepareLog(LogType.V,null,message)
    }

    @JvmStatic
    fun d(message: String?) {
        prepareLog(LogType.D,null,message)
    }

    @JvmStatic
    fun i(message: String?) {
        prepareLog(LogType.I,null,message)
    }

    @JvmStatic
    fun w(message: String?) {
        prepareLog(LogType.W,null,message)
    }

    @JvmStatic
    fun e(message: String?) {
        prepareLog(LogType.E,null,message)
    }

    @JvmStatic
    fun v(message: String?, vararg args: Any) {
        // The message is formatted with args in getMessage; the extra four-argument prepareLog
        // frame keeps the caller at the default depth of 5.
        prepareLog(LogType.V,null , message , *args)
    }

    @JvmStatic
    fun d(message: String?, vararg args: Any) {
        prepareLog(LogType.D,null , message , *args)
    }

    @JvmStatic
    fun i(message: String?, vararg args: Any) {
        prepareLog(LogType.I,null , message , *args)
    }

    @JvmStatic
    fun w(message: String?, vararg args: Any) {
        prepareLog(LogType.W,null , message , *args)
    }

    @JvmStatic
    fun e(message: String?, vararg args: Any) {
        prepareLog(LogType.E,null , message , *args)
    }

    @JvmStatic
    fun v(t: Throwable?) {
        // A throwable with no message reaches Timber with a null message, so only the throwable is
        // printed.
        prepareLog(LogType.V,t,null)
    }

    @JvmStatic
    fun d(t: Throwable?) {
        prepareLog(LogType.D,t,null)
    }

    @JvmStatic
    fun i(t: Throwable?) {
        prepareLog(LogType.I,t,null)
    }

    @JvmStatic
    fun w(t: Throwable?) {
        prepareLog(LogType.W,t,null)
    }

    @JvmStatic
    fun e(t: Throwable?) {
        prepareLog(LogType.E,t,null)
    }

    @JvmStatic
    fun v(t: Throwable?, message: String?) {
        prepareLog(LogType.V,t,message)
    }

    @JvmStatic
    fun d(t: Throwable?, message: String?) {
        prepareLog(LogType.D,t,message)
    }

    @JvmStatic
    fun i(t: Throwable?, message: String?) {
        prepareLog(LogType.I,t,message)
    }

    @JvmStatic
    fun w(t: Throwable?, message: String?) {
        prepareLog(LogType.W,t,message)
    }

    @JvmStatic
    fun e(t: Throwable?, message: String?) {
        prepareLog(LogType.E,t,message)
    }

    @JvmStatic
    fun v(t: Throwable?, message: String?, vararg args: Any) {
        prepareLog(LogType.V,t,message,*args)
    }

    @JvmStatic
    fun d(t: Throwable?, message: String?, vararg args: Any) {
        prepareLog(LogType.D,t,message,*args)
    }

    @JvmStatic
    fun i(t: Throwable?, message: String?, vararg args: Any) {
        prepareLog(LogType.I,t,message,*args)
    }

    @JvmStatic
    fun w(t: Throwable?, message: String?, vararg args: Any) {
        prepareLog(LogType.W,t,message,*args)
    }

    @JvmStatic
    fun e(t: Throwable?, message: String?, vararg args: Any) {
        prepareLog(LogType.E,t,message,*args)
    }

    @JvmStatic
    fun v(addTag: String , t: Throwable?) {
        // Calls the five-argument prepareLog directly, so the caller sits one frame closer than
        // the default: prepareLog at 2, this method at 3, caller at 4.
        prepareLog(LogType.V,4,addTag,t,null)
    }

    @JvmStatic
    fun d(addTag: String , t: Throwable?) {
        prepareLog(LogType.D,4,addTag,t,null)
    }

    @JvmStatic
    fun i(addTag: String , t: Throwable?) {
        prepareLog(LogType.I,4,addTag,t,null)
    }

    @JvmStatic
    fun w(addTag: String , t: Throwable?) {
        prepareLog(LogType.W,4,addTag,t,null)
    }

    @JvmStatic
    fun e(addTag: String , t: Throwable?) {
        prepareLog(LogType.E,4,addTag,t,null)
    }

    @JvmStatic
    fun v(addTag: String , t: Throwable? , message: String?) {
        prepareLog(LogType.V,4,addTag,t,message)
    }

    @JvmStatic
    fun d(addTag: String , t: Throwable? , message: String?) {
        prepareLog(LogType.D,4,addTag,t,message)
    }

    @JvmStatic
    fun i(addTag: String , t: Throwable? , message: String?) {
        prepareLog(LogType.I,4,addTag,t,message)
    }

    @JvmStatic
    fun w(addTag: String , t: Throwable? , message: String?) {
        prepareLog(LogType.W,4,addTag,t,message)
    }

    @JvmStatic
    fun e(addTag: String , t: Throwable? , message: String?) {
        prepareLog(LogType.E,4,addTag,t,message)
    }

    @JvmStatic
    fun v(addTag: String , message: String?) {
        prepareLog(LogType.V,4,addTag,null,message)
    }

    @JvmStatic
    fun d(addTag: String , message: String?) {
        prepareLog(LogType.D,4,addTag,null,message)
    }

    @JvmStatic
    fun i(addTag: String , message: String?) {
        prepareLog(LogType.I,4,addTag,null,message)
    }

    @JvmStatic
    fun w(addTag: String , message: String?) {
        prepareLog(LogType.W,4,addTag,null,message)
    }

    @JvmStatic
    fun e(addTag: String , message: String?) {
        prepareLog(LogType.E,4,addTag,null,message)
    }

    @JvmStatic
    fun v(addTag: String , message: String? , vararg args: Any) {
        // Passing addTag first selects the addTag/throwable/message vararg prepareLog; that
        // wrapper leaves the depth null, and its extra frame matches the default of 5.
        prepareLog(LogType.V,addTag,null,message,*args)
    }

    @JvmStatic
    fun d(addTag: String , message: String? , vararg args: Any) {
        prepareLog(LogType.D,addTag,null,message,*args)
    }

    @JvmStatic
    fun i(addTag: String , message: String? , vararg args: Any) {
        prepareLog(LogType.I,addTag,null,message,*args)
    }

    @JvmStatic
    fun w(addTag: String , message: String? , vararg args: Any) {
        prepareLog(LogType.W,addTag,null,message,*args)
    }

    @JvmStatic
    fun e(addTag: String , message: String? , vararg args: Any) {
        prepareLog(LogType.E,addTag,null,message,*args)
    }

    @JvmStatic
    fun v(addTag: String, t: Throwable?, message: String?, vararg args: Any) {
        prepareLog(LogType.V,addTag,t,message,*args)
    }

    @JvmStatic
    fun d(addTag: String, t: Throwable?, message: String?, vararg args: Any) {
        prepareLog(LogType.D,addTag,t,message,*args)
    }

    @JvmStatic
    fun i(addTag: String, t: Throwable?, message: String?, vararg args: Any) {
        prepareLog(LogType.I,addTag,t,message,*args)
    }

    @JvmStatic
    fun w(addTag: String, t: Throwable?, message: String?, vararg args: Any) {
        prepareLog(LogType.W,addTag,t,message,*args)
    }

    @JvmStatic
    fun e(addTag: String, t: Throwable?, message: String?, vararg args: Any) {
        prepareLog(LogType.E,addTag,t,message,*args)
    }

    @JvmStatic
    fun jsonFomatter(jsonString: String?) {
        jsonFomatter("",jsonString)
    }

    @JvmStatic
    fun jsonFomatter(addTag: String,jsonString: String?) {
        try {
            // Only a JSON object is accepted; an array, a primitive, malformed text or a null
            // string throws, and the catch prints the fixed error line at E level instead.
            val jsonObject = JsonParser().parse(jsonString).asJsonObject
            // Pretty printing spreads the object over indented lines; output longer than BREAK is
            // chunked by prepareLog like any other message.
            val gson = GsonBuilder().setPrettyPrinting().create()
            val jsonMessage = gson.toJson(jsonObject)

            // This calls the five-argument prepareLog directly with a depth of 4 (the caller of
            // this overload); called through the one-argument form, the frame read is TimberUtil's
            // own and prepareLog steps one further.
            prepareLog(LogType.D,4,addTag,null,jsonMessage)
        } catch (e: Exception) {
            prepareLog(LogType.E,4,addTag,null, "json log error")
        }
    }

    private fun prepareLog(logType: LogType, t: Throwable?, message: String?) {
        // The empty addTag adds nothing, since getTag skips empty parts.
        prepareLog(logType,null,"",t, message)
    }

    private fun prepareLog(logType: LogType, t: Throwable?, message: String? , vararg args: Any) {
        // Formatting happens here, before the stack is read, so a format error log from getMessage
        // runs as a separate nested call.
        prepareLog(logType, null, "",t,getMessage(message, *args))
    }

    private fun prepareLog(logType: LogType, addTag: String? , t: Throwable? , message: String? , vararg args: Any) {
        prepareLog(logType,null,addTag,t,getMessage(message, *args))
    }

    private fun prepareLog(logType: LogType, classDepth: Int?, addTag: String?, t: Throwable?, message: String?) {
        // 로그 화면에서 표시될 클래스명, 함수명 추출
        var depth = classDepth ?: STACK_TRACE_DEFAULT_DEPTH
        // Frames are ordered innermost first, so higher indexes lead outward toward the caller.
        val stackTraceList = Thread.currentThread().stackTrace
        // depth is the number of frames between this method and the logging caller along the
        // overload chain, counted as on ART, where this method is frame 2; on a JVM it is frame 1.
        // Adding or removing a wrapper between a public v/d/i/w/e method and here
        // shifts which frame is read as the caller.
        val shift = stackTraceList.indexOfFirst { it.className == javaClass.name } - 2
        // Example with the default depth: d(msg) on ART reads index 5 + 0, while on a JVM shift is
        // -1 and the same frame is read at index 4; an index outside the array throws here, before
        // the try below, and reaches the caller.
        val stackTrace = stackTraceList[depth + shift]

        var className = stackTrace.className
        var methodName = stackTrace.methodName

        // 클래스명이 TimberUtil 클래스명인 경우는 classDepth를 한단계 더 증가하여 클래스명, 함수명 추출한다.
        if (className == javaClass.name) {
            // Only one extra frame is tried, and the raised depth is what a chunked message builds
            // on, so later chunks read the same caller.
            depth++
            val updateStackTrace = stackTraceList[depth + shift]
            className = updateStackTrace.className
            methodName = updateStackTrace.methodName
        }

        // 현재 클래스의 패키지명과 키 필터링 값을 비교하여 로그 출력 여부를 확인한다
        val packageInfo = Class.forName(className).`package`
        // A class with no package info, or a package with no name, gets the empty string.
        val packageName = if(packageInfo == null) "" else if(packageInfo.name == null) "" else packageInfo.name

        // Example: with com.valmefen and com.valmefen.library.debugtool registered, a caller in
        // com.valmefen.library.debugtool.log resolves to the 30-character key, and a caller in
        // com.valmefen.app.ui resolves to com.valmefen.
        val logKey = findKey(packageName)
        // A package that matches no registered key gets an empty key, and a key with no stored
        // flag counts as false, so nothing is printed.
        if (isShowLog(logKey) == false) return

        // Runs only after the filter passes, so suppressed calls never plant a tree; a DebugTree
        // is planted on the first printed line when none exists.
        checkTimberPlanted()

        try {
            if (message.isNullOrEmpty()) {
                // With a throwable the message stays null and Timber prints the throwable alone;
                // the default text is used only when there is nothing else to print.
                val lastMessage = if (t != null) null else DEFAULT_LOG_MESSAGE

                printLog(logType, getTag(logKey, className, methodName, addTag), t, lastMessage)
            } else {
                // BREAK 길이 마다 로그를 나눠서 출력하는 경우
                if (message.length > BREAK) {
                    val finalTag = getTag(logKey, className, methodName, addTag)
                    val endIndex = message.substring(0, BREAK)
                    val lastMessage = endIndex

                    // The throwable goes with every chunk, so Timber prints it again after each
                    // one.
                    printLog(logType, finalTag, t, lastMessage)

                    // The recursive call adds one frame between this method and the caller, so
                    // depth + 1 reads the same caller; a 4500-character message from d(msg) reads
                    // frames 5, 6 and 7.
                    val childClassDepth = depth + 1
                    // The remainder may still exceed BREAK and is split again by this same branch.
                    val childMessage = message.substring(BREAK)
                    prepareLog(logType, childClassDepth, addTag, t, childMessage)
                } else {
                    printLog(logType, getTag(logKey, className, methodName, addTag), t, message)
                }
            }
        } catch (e: OutOfMemoryError) {
            // A failure while printing becomes one E-level line under the same tag instead of
            // reaching the caller; the general catch passes the exception itself, so its stack
            // trace is printed.
            printLog(LogType.E, getTag(logKey, className, methodName, addTag), null, "출력하고자 하는 로그의 길이가 너무 길어요!!")
        } catch (e: UnknownFormatConversionException) {
            printLog(LogType.E, getTag(logKey, className, methodName, addTag), null, "출력하고자 하는 로그의 포맷 변경에 실패했어요!!")
        } catch (e: Exception) {
            printLog(LogType.E, getTag(logKey, className, methodName, addTag), e, null)
        }
    }

    private fun printLog(logType: LogType, finalTag: String, t: Throwable?, message: String?) {
        when (logType) {
            LogType.V -> { Timber.tag(finalTag).v(t, message) }
            LogType.D -> { Timber.tag(finalTag).d(t, message) }
            LogType.I -> { Timber.tag(finalTag).i(t, message) }
            LogType.W -> { Timber.tag(finalTag).w(t, message) }
            LogType.E -> { Timber.tag(finalTag).e(t, message) }
        }
    }

    private fun checkTimberPlanted() {
        // treeCount counts every planted tree, including any planted elsewhere, so an existing
        // tree of any kind prevents the DebugTree.
        if (Timber.treeCount() < 1) {
            Timber.plant(Timber.DebugTree())
        }
    }

    private fun getMessage(message: String? , vararg args: Any): String? {
        // Null or empty input returns the empty string, which prepareLog treats as no message.
        var result: String? = ""

        if(message == null || message.isEmpty()) {
            return result
        } else {
            result = message
        }

        try {
            // Example: "%d items" with 3 gives "3 items"; "100%" ends in a dangling conversion, so
            // String.format throws, the error is logged through e() and the unformatted text is
            // returned.
            result = String.format(message , *args)
        } catch (e: IllegalFormatException) {
            // This nested call runs the whole pipeline, including the package filter, and prints
            // before the outer message does.
            e(e, "String.format 오류!! 문자열에 퍼센트 기호(%)가 포함되어 있는지 확인하세요.")
        }

        return result
    }

    /**
     * @return 디폴트태그/클래스파일명/함수명/추가태그
     */
    private fun getTag(key: String, className: String, methodName: String, addTag: String?): String {
        // Example: default tag APP, class com.valmefen.app.MainActivity, method onCreate and
        // addTag net give APP/MainActivity/onCreate/net; an empty part is left out instead of
        // leaving a double slash.
        val tagSeq = mutableListOf<String>()

        val defaultTag = defaultTag(key)
        (defaultTag.takeIf{it.isNotEmpty()}).run { tagSeq.add(this ?: return@run) }

        (classFileName(className).takeIf { it.isNotEmpty() }).run { tagSeq.add(this ?: return@run) }

        (methodName.takeIf { it.isNotEmpty() }).run { tagSeq.add(this ?: return@run) }

        // A null addTag gives the same result as an empty one: it is left out.
        if( addTag == null) {
            return tagSeq.joinToString("/")
        }

        (addTag.takeIf { it.isNotEmpty() }).run { tagSeq.add(this ?: return@run) }

        return tagSeq.joinToString("/")
    }

    /**
     * @return true - 로그를 출력한다 저장된 값이 없을 경우 default - false 로그를 출력하지 않는다.
     */
    private fun isShowLog(key: String) : Boolean {
        return mShowLogMap[key] ?: false
    }

    /**
     * @return className에서 클래스 파일명을 추출한다.
     */
    private fun classFileName(className: String) : String {
        // lastIndexOf returns -1 when there is no dot, so the whole name is kept; nested and
        // anonymous classes keep their $ suffix, as in Outer$Inner.
        return className.substring(className.lastIndexOf(".") + 1, className.length)
    }

    /**
     * @return 기본 디폴트 값 저장된 값이 없을 경우 default - ""
     */
    private fun defaultTag(key: String) : String {
        return mDefaultTagMap[key] ?: ""
    }

    /**
     * @return 패키지명을 포함한 Clazz 클래스인 경우 com.valmefen.library.[모듈명] 만 추출한다.
     */
    private fun convertKey(key: String): String {
        // Library classes are keyed by their module segment:
        // com.valmefen.library.debugtool.log.TimberUtil splits into six parts, and part 3 gives
        // com.valmefen.library.debugtool; a name outside com.valmefen is kept whole as the key.
        var result =
            if (exceptionalKey(key) != null) {
                exceptionalKey(key)!!
            } else {
                if (key.startsWith("com.valmefen.library.")) {
                    val packageDepth = key.split(".")
                    "com.valmefen.library.${(packageDepth.getOrNull(3))}"
                } else if (key.startsWith("com.valmefen.")) {
                    val findIndex: Int = key.lastIndexOf(".")
                    key.substring(0, findIndex)
                } else key
            }

        return result
    }

    /**
     * @return 현재 로그를 출력하고자 하는 패키지명이 이상한부분이 있다면 문제를 해결할 수 있는 값 패키지명을 수정해준다.
     */
    private fun exceptionalKey(key: String): String? {
        var targetKey: String? = null

        // Every com.valmefen package outside com.valmefen.library collapses to com.valmefen, so
        // all such classes share one key; ExceptionClass is checked only for other names.
        if(key.startsWith("com.valmefen.")
            && !key.startsWith("com.valmefen.library.")) {
            targetKey = "com.valmefen"
        } else {
            for(targetClass in ExceptionClass.values()) {
                if (key.startsWith(targetClass.classPath)) {
                    targetKey = targetClass.key
                    break
                }
            }
        }

        return targetKey
    }

    private fun findKey(key: String): String {
        var targetKey: String? = null

        // Applies the same remapping that init used through convertKey, so a package like
        // com.valmefen.app.ui is compared as com.valmefen.
        val filterKey = exceptionalKey(key) ?: key

        // The longest registered key that prefixes the package wins, so a library module's own
        // key is used even when the app's "com.valmefen" key was registered first.
        for (logKey in synchronized(mLogKeyList) { mLogKeyList.sortedByDescending { it.length } }) {
            // Matching is a plain string-prefix test on the remapped package name.
            if (filterKey.startsWith(logKey)) {
                targetKey = logKey
                break
            }
        }

        return targetKey ?: ""
    }
}
