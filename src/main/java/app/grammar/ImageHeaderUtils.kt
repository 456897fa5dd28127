/*
 * Acts as a multi-role helper whose integer type decides what its three untyped slots first,
 * second and third hold and which methods apply. The roles are a theme registry that records
 * ThemeModel objects and notifies listeners, a symbol-pair table with parent fallback, and
 * CodeEditor glue. It also serves as Glide readers for ByteBuffer, InputStream or
 * ParcelFileDescriptor sources, a Drawable-to-bytes transcoder, and request callbacks for
 * activation, login and user-info screens. Each method casts the slots to what its role's
 * constructor stored, so calling a method meant for another role fails with ClassCastException.
 */
package app.grammar

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.helper.widget.ScreenTask
import androidx.core.view.inputmethod.ItemClickCallback
import bom.game.tools.activities.function.IPadSuperWideAngleActivity
import bom.game.tools.activities.normal.ActivateMemberActivity
import bom.game.tools.activities.normal.LoginActivity
import bom.game.tools.activities.normal.UserInfoActivity
import game.tools.utils.RequestCallback
import game.tools.utils.MessageUtils
import game.tools.utils.ResponseListener
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.data.InputStreamRewinder
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.WideAngleSaveTask
import com.bumptech.glide.StylesUtils.Companion.`hiddenString`
import io.github.rosemoe.sora.widget.CodeEditor
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Stack
import java.util.TreeMap
import org.eclipse.tm4e.core.internal.theme.IRawTheme
import org.json.JSONException
import org.json.JSONObject
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.engine.Resource
import io.github.rosemoe.sora.event.SelectionChangeEvent
import app.activity.handlers.MemberClickListener
import app.dialog.ActivityHolder
import app.handlers.RequestHolder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.ImageHeaderParser
import app.response.AboutInfoHolder
import io.github.rosemoe.sora.widget.SymbolPairMatch.SymbolPair
import io.github.rosemoe.sora.langs.textmate.registry.model.ThemeModel
import io.github.rosemoe.sora.langs.textmate.registry.ThemeRegistry.ThemeChangeListener
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.util.Preconditions
import java.io.InputStream

/**
 * Implements the request-callback interfaces and Glide's ResourceTranscoder on one class, so an
 * instance answers whichever calls its role needs; the unrelated interface methods stay callable
 * but cast slots to the wrong types.
 */
class ImageHeaderUtils : ResponseListener, RequestCallback, ResourceTranscoder<Drawable, ByteArray> {
    // Selects which role this instance plays; the meaning of the fields below depends on it.
    @JvmField
    val type: Int

    /**
     * first, second and third are shared, role-dependent slots; each constructor fills them in its
     * own order, and the reading methods rely on exactly that order.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Puts owner into third, other into first and extra into second. The request callbacks use
     * this layout: third holds the screen or RequestHolder, first a parameter string, second a
     * dialog or a second parameter string.
     */
    constructor(
        owner: Any?,
        other: Any?,
        extra: Any?,
        type: Int
    ) {
        this.type = type
        third = owner
        first = other
        second = extra
    }

    /**
     * Stores the arguments in the order given, first, second, third. This differs from the
     * constructor above, and the Boolean only picks this overload.
     */
    constructor(
        value: Any?,
        other: Any?,
        extra: Any?,
        type: Int,
        flag: Boolean
    ) {
        this.type = type
        first = value
        second = other
        third = extra
    }

    constructor(
        editor: CodeEditor,
        type: Int
    ) {
        this.type = type
        when (type) {
            // In type 14 the editor is held through a WeakReference, so this object does not keep
            // it alive; runOnEditor then does nothing once the editor is collected.
            14 -> {
                first = WeakReference(
                    editor
                )
                // Builds a callback around this instance and subscribes it to the editor's
                // selection-change events, so those events reach this object from the moment it is
                // constructed.
                val listener =
                    ItemClickCallback(18, this)
                editor.subscribeEvent(
                    SelectionChangeEvent::class.java,
                    listener
                )
            }

            else -> {
                // For other editor roles the editor is held strongly, next to a list presized to
                // 64 entries and an empty stack.
                first = editor
                second = io.github.rosemoe.sora.util.ArrayList<Any>(64)
                third = Stack<Any>()
            }
        }
    }

    constructor(type: Int) {
        this.type = type
        // Type 11 leaves all three slots null. Any other type, including the 0 used by
        // getInstance, becomes an empty theme registry with ThemeModel.EMPTY as the current theme.
        when (type) {
            11 -> {}
            else -> {
                first = ArrayList<ThemeChangeListener>()
                second = ArrayList<ThemeModel>()
                third = ThemeModel.EMPTY
            }
        }
    }

    /**
     * Type 15 symbol table; holder is the parent consulted when a character has no entry here, and
     * null means there is no fallback.
     */
    constructor(holder: ImageHeaderUtils?) {
        type = 15
        first = HashMap<Char, SymbolPair>()
        second = HashMap<Char, List<*>>()
        third = holder
    }

    constructor(
        buffer: ByteBuffer,
        list: ArrayList<*>?,
        pool: ArrayPool
    ) {
        // Type 7 layout: ByteBuffer in second, parser list in first, array pool in third.
        type = 7
        second = buffer
        first = list
        third = pool
    }

    constructor(
        stream: InputStream,
        list: ArrayList<*>?,
        pool: ArrayPool
    ) {
        type = 8
        // Preconditions.checkNotNull throws NullPointerException with the given message, so a null
        // pool or list fails here rather than later inside header parsing.
        Preconditions.checkNotNull(
            pool,
            "Argument must not be null"
        )
        third = pool
        Preconditions.checkNotNull(
            list,
            "Argument must not be null"
        )
        first = list
        // Wrapping the stream in an InputStreamRewinder lets imageType read the header and decode
        // read again from the start.
        second = InputStreamRewinder(
            stream,
            pool
        )
    }

    constructor(
        descriptor: ParcelFileDescriptor,
        list: ArrayList<*>?,
        pool: ArrayPool
    ) {
        type = 9
        Preconditions.checkNotNull(
            pool,
            "Argument must not be null"
        )
        // Type 9 swaps the layout relative to type 8, with the pool in second and the rewinder in
        // third; imageType and decode read the slots in this order.
        second = pool
        Preconditions.checkNotNull(
            list,
            "Argument must not be null"
        )
        first = list
        third = ParcelFileDescriptorRewinder(descriptor)
    }

    constructor(gifTranscoder: ResourceTranscoder<*, *>, bitmapTranscoder: ResourceTranscoder<*, *>, bitmapPool: BitmapPool) {
        // Type 12 transcoder: GIF transcoder in third, bitmap transcoder in second, bitmap pool in
        // first, as transcode reads them.
        type = 12
        third = gifTranscoder
        second = bitmapTranscoder
        first = bitmapPool
    }

    /**
     * Makes theme current, records it in the registry list unless an equal entry is already there,
     * and loads its data on first use. Load errors are rethrown unchecked. Every listener in first
     * is then told about the new theme, in the order it was added.
     */
    fun setTheme(theme: ThemeModel?) {
        third = theme
        val list = second as ArrayList<ThemeModel?>
        if (!list.contains(theme)) {
            list.add(theme)
        }
        if (theme!!.theme == null) {
            try {
                theme.load()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
        val current = third as ThemeModel
        for (listener in first as ArrayList<ThemeChangeListener?>) {
            listener!!.onChangeTheme(current)
        }
    }

    /**
     * Looks up c in this table and, on a miss, walks the parent chain recursively. For example, if
     * this table lacks '(' but its parent maps it, the parent's pair is returned. A key stored
     * with a null value also falls through to the parent.
     */
    fun getSymbolPair(c: Char): SymbolPair? {
        val pair = (first as HashMap<Char, SymbolPair?>)[c]
        if (pair == null) {
            val parent = third as ImageHeaderUtils?
            if (parent != null) {
                return parent.getSymbolPair(c)
            }
        }
        return pair
    }

    /**
     * Returns the list for c from this table or, failing that, a fresh copy of the parent chain's
     * list. When no level has one, the result is an immutable empty list rather than null.
     */
    fun getSymbolPairs(c: Char): List<*> {
        var list = (second as HashMap<Char, List<*>?>)[c]
        if (list == null) {
            val parent = third as ImageHeaderUtils?
            if (parent != null) {
                list = ArrayList<Any?>(parent.getSymbolPairs(c))
            }
        }
        return if (list == null) Collections.emptyList<Any>() else list
    }

    /**
     * Clears checkBox first if it is set, then starts a WideAngleSaveTask built around this
     * instance on a new background thread, so this method returns before that work runs.
     */
    override fun onConfirm() {
        val activity = third as IPadSuperWideAngleActivity
        if (activity.binding.checkBox.isChecked) {
            activity.binding.checkBox.isChecked = false
        }
        val thread =
            Thread(
                WideAngleSaveTask(
                    1,
                    this
                )
            )
        thread.start()
    }

    /**
     * Dismisses the dialog stored in first and clears checkBox2 on the activity stored in third.
     */
    override fun onCancel() {
        (first as AlertDialog).dismiss()
        val activity = third as IPadSuperWideAngleActivity
        activity.binding.checkBox2.isChecked = false
    }

    /**
     * Runs the runnable immediately on the main thread; from any other thread it is posted through
     * postInLifecycle. Nothing happens if the weakly held editor has been collected.
     */
    fun runOnEditor(runnable: Runnable) {
        val editor = (first as WeakReference<CodeEditor>).get()
            ?: return
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            runnable.run()
        } else {
            editor.postInLifecycle(runnable)
        }
    }

    /**
     * Overwrites any existing entry for c; storing null makes getSymbolPair fall back to the
     * parent again.
     */
    fun putSymbolPair(
        c: Char,
        pair: SymbolPair?
    ) {
        (first as HashMap<Char, SymbolPair?>)[c] = pair
    }

    @Throws(JSONException::class)
    override fun onSuccess(json: JSONObject) {
        when (type) {
            2 -> {
                val code: Int = json.getInt(`hiddenString`(byteArrayOf(), byteArrayOf()))
                val handler = third as MemberClickListener
                if (code == 0) {
                    // On success for activation, the input field is emptied and the shared config
                    // is marked verified before the message is shown.
                    handler.activity.views.input.setText("")
                    AboutInfoHolder.config.verified = true
                }
                val activity: ActivateMemberActivity = handler.activity
                val msg = json.getString(`hiddenString`(byteArrayOf(), byteArrayOf()))
                MessageUtils.showMessage(activity, msg)
                (second as AlertDialog).dismiss()
            }

            3 -> {
                val code: Int = json.getInt(`hiddenString`(byteArrayOf(), byteArrayOf()))
                val activity = third as LoginActivity
                if (code == 0) {
                    // For login type 3, a success starts a ScreenTask for the activity on its own
                    // thread; the message is shown without waiting for it.
                    val thread =
                        Thread(
                            ScreenTask(
                                9,
                                activity
                            )
                        )
                    thread.start()
                }
                val msg = json.getString(`hiddenString`(byteArrayOf(), byteArrayOf()))
                MessageUtils.showMessage(activity, msg)
                (second as AlertDialog).dismiss()
            }

            4 -> {
                Log.e(
                    `hiddenString`(byteArrayOf(), byteArrayOf()),
                    `hiddenString`(byteArrayOf(), byteArrayOf()) + json
                )
                val holder = third as RequestHolder
                val activityHolder = holder.owner as ActivityHolder
                // The dialog is dismissed only while the login activity is neither finishing nor
                // destroyed, since a dialog whose activity is going away may no longer be attached
                // to a window.
                if (!(activityHolder.activity as LoginActivity).isFinishing && !(activityHolder.activity as LoginActivity).isDestroyed) {
                    holder.dialog.dismiss()
                }

                val code: Int = json.getInt(`hiddenString`(byteArrayOf(), byteArrayOf()))
                if (code == 0) {
                    val token: String = json.getString(`hiddenString`(byteArrayOf(), byteArrayOf()))
                    val userId: String = json.getString(`hiddenString`(byteArrayOf(), byteArrayOf()))
                    val nickname: String =
                        json.getString(`hiddenString`(byteArrayOf(), byteArrayOf()))
                    val verified: Boolean = json.getBoolean(`hiddenString`(byteArrayOf(), byteArrayOf()))
                    // For type 4, the four fields read from the reply are handed, together with
                    // the account in the RequestHolder, to LoginActivity.handleLoginSuccess. This
                    // happens only when the code is 0.
                    LoginActivity.handleLoginSuccess(
                        activityHolder.activity as LoginActivity,
                        holder.account,
                        token,
                        userId,
                        nickname,
                        verified
                    )
                }
                val activity = activityHolder.activity as LoginActivity
                val msg: String =
                    json.getString(`hiddenString`(byteArrayOf(), byteArrayOf()))
                MessageUtils.showMessage(activity, msg)
            }

            else -> {
                val code: Int = json.getInt(`hiddenString`(byteArrayOf(), byteArrayOf()))
                val holder = third as RequestHolder
                // For the user-info role, a success sets the text view to a fixed string and marks
                // it selected before the message is shown.
                if (code == 0) {
                    ((holder.owner as ActivityHolder).activity as UserInfoActivity).binding.text.text =
                        `hiddenString`(byteArrayOf(), byteArrayOf())
                    ((holder.owner as ActivityHolder).activity as UserInfoActivity).binding.text.isSelected = true
                }
                val activity = (holder.owner as ActivityHolder).activity as UserInfoActivity
                val msg = json.getString(`hiddenString`(byteArrayOf(), byteArrayOf()))
                MessageUtils.showMessage(activity, msg)
                holder.dialog.dismiss()
            }
        }
    }

    fun findTheme(name: String): ThemeModel? {
        // Linear search in registration order; models without a raw theme are skipped, and the
        // first whose raw theme name equals name is returned.
        for (model in second as ArrayList<ThemeModel>) {
            val rawTheme: IRawTheme? = model.rawTheme
            if (rawTheme != null && name == rawTheme.name) {
                return model
            }
        }
        return null
    }

    fun decode(options: BitmapFactory.Options?): Bitmap? {
        // Each source is rewound before decoding so the read starts at byte zero even after
        // imageType consumed the header. BitmapFactory may return null when the data cannot be
        // decoded.
        return when (type) {
            7 -> {
                val buffer = ByteBufferUtil.rewind(second as ByteBuffer)
                BitmapFactory.decodeStream(
                    ByteBufferUtil.toStream(buffer),
                    null,
                    options
                )
            }

            8 -> {
                val stream = (second as InputStreamRewinder).rewindAndGet()
                // rewindAndGet returns the wrapped stream, and reset moves it back to its marked
                // start before decoding.
                stream.reset()
                BitmapFactory.decodeStream(stream, null, options)
            }

            else -> BitmapFactory.decodeFileDescriptor(
                (third as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor, null, options
            )
        }
    }

    @Throws(FileNotFoundException::class)
    fun loadTheme(theme: ThemeModel) {
        // Locks on this registry so that concurrent loads cannot both miss in findTheme and add
        // the same theme twice.
        synchronized(this) {
            if (theme.theme == null) {
                theme.load()
            }
            // If a model with the same name is already registered, that existing object becomes
            // current and the new one is not added; otherwise the new model is appended and then
            // selected.
            val existing = findTheme(theme.name)
            if (existing != null) {
                setTheme(existing)
            } else {
                (second as ArrayList<ThemeModel?>).add(theme)
                setTheme(theme)
            }
        }
    }

    override fun onFailure(msg: String) {
        // Mirrors onSuccess for each role: the failure message is shown and the role's dialog is
        // dismissed, with the same activity-alive check for login type 4.
        when (type) {
            2 -> {
                val activity = (third as MemberClickListener).activity
                MessageUtils.showMessage(activity, msg)
                (second as AlertDialog).dismiss()
            }

            3 -> {
                val activity = third as LoginActivity
                MessageUtils.showMessage(activity, msg)
                (second as AlertDialog).dismiss()
            }

            4 -> {
                val holder = third as RequestHolder
                if (!((holder.owner as ActivityHolder).activity as LoginActivity).isFinishing && !((holder.owner as ActivityHolder).activity as LoginActivity).isDestroyed) {
                    holder.dialog.dismiss()
                }
                val activity = (holder.owner as ActivityHolder).activity as LoginActivity
                MessageUtils.showMessage(activity, msg)
            }

            else -> {
                val holder = third as RequestHolder
                holder.dialog.dismiss()
                val activity = (holder.owner as ActivityHolder).activity as UserInfoActivity
                MessageUtils.showMessage(activity, msg)
            }
        }
    }

    @get:Throws(IOException::class)
    val imageType: ImageType?
        get() = when (type) {
            7 -> {
                val buffer: ByteBuffer? = ByteBufferUtil.rewind(second as ByteBuffer)
                ImageHeaderParserUtils.getType(first as List<ImageHeaderParser>, buffer)
            }

            8 -> {
                val stream = (second as InputStreamRewinder).rewindAndGet()
                stream.reset()
                ImageHeaderParserUtils.getType(first as List<ImageHeaderParser>, stream, third as ArrayPool)
            }

            else -> {
                ImageHeaderParserUtils.getType(first as List<ImageHeaderParser>, third as ParcelFileDescriptorRewinder, second as ArrayPool)
            }
        }

    override fun transcode(
        resource: Resource<Drawable>,
        options: Options
    ): Resource<ByteArray>? {
        // A BitmapDrawable's bitmap is wrapped in a BitmapResource using the pool in first and
        // handed to the bitmap transcoder in second. A GifDrawable goes to the GIF transcoder in
        // third, and any other drawable gives null.
        val drawable = resource.get()
        if (drawable is BitmapDrawable) {
            val bitmapResource: BitmapResource? =
                BitmapResource.obtain(
                    drawable.bitmap,
                    first as BitmapPool
                )
            return (second as ResourceTranscoder<Bitmap, ByteArray>).transcode(
                bitmapResource!!,
                options
            )
        } else if (drawable is GifDrawable) {
            return (third as ResourceTranscoder<GifDrawable, ByteArray>).transcode(resource as Resource<GifDrawable>, options)
        }
        return null
    }

    override fun fillParams(map: TreeMap<String?, String?>) {
        // Adds the request parameters for each role. The map is a TreeMap, so entries come out
        // sorted by key whatever order they are put in.
        when (type) {
            2 -> {
                map.put(`hiddenString`(byteArrayOf(), byteArrayOf()), first as String?)
            }

            4 -> {
                map.put(
                    `hiddenString`(byteArrayOf(), byteArrayOf()),
                    (third as RequestHolder).account
                )
                map.put(
                    `hiddenString`(byteArrayOf(), byteArrayOf()),
                    (third as RequestHolder).credential
                )
                // Type 4 sends the RequestHolder's account and credential, the two strings in
                // first and second, and the fixed SOURCE value.
                map.put(`hiddenString`(byteArrayOf(), byteArrayOf()), first as String?)
                map.put(
                    `hiddenString`(byteArrayOf(), byteArrayOf()),
                    second as String?
                )
                map.put(
                    `hiddenString`(byteArrayOf(), byteArrayOf()),
                    AboutInfoHolder.Keys.SOURCE
                )
            }

            3 -> {
                map.put(`hiddenString`(byteArrayOf(), byteArrayOf()), first as String?)
                // Type 3 adds its extra fixed entry only while the login screen's checkBox is
                // checked.
                if ((third as LoginActivity).binding.checkBox.isChecked) {
                    map.put(
                        `hiddenString`(byteArrayOf(), byteArrayOf()),
                        `hiddenString`(byteArrayOf(), byteArrayOf())
                    )
                }
            }

            else -> {
                // Any role not listed above sends first and second together with the
                // RequestHolder's account and credential.
                map.put(`hiddenString`(byteArrayOf(), byteArrayOf()), first as String?)
                map.put(
                    `hiddenString`(byteArrayOf(), byteArrayOf()),
                    (third as RequestHolder).account
                )
                map.put(
                    `hiddenString`(byteArrayOf(), byteArrayOf()),
                    (third as RequestHolder).credential
                )
                map.put(
                    `hiddenString`(byteArrayOf(), byteArrayOf()),
                    second as String?
                )
            }
        }
    }

    /**
     * Synchronized so additions cannot interleave; duplicates are not filtered, so a listener
     * added twice is notified twice by setTheme.
     */
    @Synchronized
    fun addListener(listener: ThemeChangeListener?) {
        (first as ArrayList<ThemeChangeListener?>).add(listener)
    }

    companion object {
        /**
         * Public and mutable, so callers may replace it; after it is set to null, the next
         * getInstance call builds a fresh registry.
         */
        @JvmField
        var instance: ImageHeaderUtils? = null

        /**
         * Lazily creates the shared type 0 theme registry on first call; synchronized so that two
         * threads cannot each create one.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): ImageHeaderUtils {
            if (instance == null) {
                instance = ImageHeaderUtils(0)
            }
            return instance!!
        }
    }
}
