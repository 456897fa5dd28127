package app.grammar

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.appcompat.app.AlertDialog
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
import com.bumptech.glide.load.resource.bitmap.BitmapResource as BitmapHolder
import io.github.rosemoe.sora.util.ArrayList as CapacityCache
import com.bumptech.glide.load.engine.Resource as LoadedResource
import io.github.rosemoe.sora.event.SelectionChangeEvent as EditorChangeEvent
import app.activity.handlers.MemberClickListener as ActivateMemberHandler
import app.dialog.ActivityHolder
import app.handlers.RequestHolder
import com.bumptech.glide.load.Options as DecodeOptions
import com.bumptech.glide.load.ImageHeaderParserUtils as ImageTypeUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as BitmapReusePool
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as ByteArrayPool
import com.bumptech.glide.load.ImageHeaderParser
import app.response.AboutInfoHolder
import io.github.rosemoe.sora.widget.SymbolPairMatch.SymbolPair as SymbolStyle
import io.github.rosemoe.sora.langs.textmate.registry.model.ThemeModel as EditorTheme
import io.github.rosemoe.sora.langs.textmate.registry.ThemeRegistry.ThemeChangeListener as ThemeListener
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.util.ByteBufferUtil as BufferUtils
import com.bumptech.glide.util.Preconditions as Checks
import java.io.InputStream as SourceStream

class ImageHeaderUtils : ResponseListener, RequestCallback, ResourceTranscoder<Drawable, ByteArray> {
    // Selects which role this instance plays; the meaning of the fields below depends on it.
    @JvmField
    val type: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    constructor(
        value: Any?,
        other: Any?,
        extra: Any?,
        type: Int
    ) {
        this.type = type
        third = value
        first = other
        second = extra
    }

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
            14 -> {
                first = WeakReference(
                    editor
                )
                val listener =
                    androidx.core.view.inputmethod.ItemClickCallback(18, this)
                editor.subscribeEvent(
                    EditorChangeEvent::class.java,
                    listener
                )
            }

            else -> {
                first = editor
                second = CapacityCache<Any>(64)
                third = Stack<Any>()
            }
        }
    }

    constructor(type: Int) {
        this.type = type
        when (type) {
            11 -> {}
            else -> {
                first = ArrayList<ThemeListener>()
                second = ArrayList<EditorTheme>()
                third = EditorTheme.EMPTY
            }
        }
    }

    constructor(holder: ImageHeaderUtils?) {
        type = 15
        first = HashMap<Char, SymbolStyle>()
        second = HashMap<Char, List<*>>()
        third = holder
    }

    constructor(
        buffer: ByteBuffer,
        list: ArrayList<*>?,
        pool: ByteArrayPool
    ) {
        type = 7
        second = buffer
        first = list
        third = pool
    }

    constructor(
        stream: SourceStream,
        list: ArrayList<*>?,
        pool: ByteArrayPool
    ) {
        type = 8
        Checks.checkNotNull(
            pool,
            "Argument must not be null"
        )
        third = pool
        Checks.checkNotNull(
            list,
            "Argument must not be null"
        )
        first = list
        second = InputStreamRewinder(
            stream,
            pool
        )
    }

    constructor(
        descriptor: ParcelFileDescriptor,
        list: ArrayList<*>?,
        pool: ByteArrayPool
    ) {
        type = 9
        Checks.checkNotNull(
            pool,
            "Argument must not be null"
        )
        second = pool
        Checks.checkNotNull(
            list,
            "Argument must not be null"
        )
        first = list
        third = ParcelFileDescriptorRewinder(descriptor)
    }

    constructor(task: ResourceTranscoder<*, *>, target: ResourceTranscoder<*, *>, callback: BitmapReusePool) {
        type = 12
        third = task
        second = target
        first = callback
    }

    fun setType(task: EditorTheme?) {
        third = task
        val list = second as ArrayList<EditorTheme?>
        if (!list.contains(task)) {
            list.add(task)
        }
        if (task!!.theme == null) {
            try {
                task.load()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
        val col = third as EditorTheme
        for (listener in first as ArrayList<ThemeListener?>) {
            listener!!.onChangeTheme(col)
        }
    }

    fun getStatus(c: Char): SymbolStyle? {
        val style = (first as HashMap<Char, SymbolStyle?>)[c]
        if (style == null) {
            val parent = third as ImageHeaderUtils?
            if (parent != null) {
                return parent.getStatus(c)
            }
        }
        return style
    }

    fun getSpans(c: Char): List<*> {
        var list = (second as HashMap<Char, List<*>?>)[c]
        if (list == null) {
            val parent = third as ImageHeaderUtils?
            if (parent != null) {
                val parentList: List<*> =
                    parent.getSpans(c)
                list = ArrayList<Any?>(parentList)
            }
        }
        return if (list == null) Collections.emptyList<Any>() else list
    }

    override fun onConfirm() {
        val login = third as IPadSuperWideAngleActivity
        if (login.binding.checkBox.isChecked) {
            login.binding.checkBox.isChecked = false
        }
        val task =
            Thread(
                WideAngleSaveTask(
                    1,
                    this
                )
            )
        task.start()
    }

    override fun onCancel() {
        (first as AlertDialog).dismiss()
        val login = third as IPadSuperWideAngleActivity
        login.binding.checkBox2.isChecked = false
    }

    fun runOnEditor(runnable: Runnable) {
        val editor = (first as WeakReference<CodeEditor>).get()
            ?: return
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            runnable.run()
        } else {
            editor.postInLifecycle(runnable)
        }
    }

    fun putStyle(
        c: Char,
        style: SymbolStyle?
    ) {
        (first as HashMap<Char, SymbolStyle?>)[c] = style
    }

    @Throws(JSONException::class)
    override fun onSuccess(json: JSONObject) {
        when (type) {
            2 -> {
                val code: Int = json.getInt(`hiddenString`(byteArrayOf(), byteArrayOf()))
                val handler = third as ActivateMemberHandler
                if (code == 0) {
                    handler.activity.views.input.setText("")
                    AboutInfoHolder.config.verified = true
                }
                val activity: ActivateMemberActivity = handler.activity
                val msg = json.getString(`hiddenString`(byteArrayOf(), byteArrayOf()))
                MessageUtils.showMessage(activity, msg)
                (second as AlertDialog).dismiss()
            }

            3 -> {
                val code_login: Int = json.getInt(`hiddenString`(byteArrayOf(), byteArrayOf()))
                val activity_login = third as LoginActivity
                if (code_login == 0) {
                    val thread =
                        Thread(
                            androidx.constraintlayout.helper.widget.ScreenTask(
                                9,
                                activity_login
                            )
                        )
                    thread.start()
                }
                val msg_login = json.getString(`hiddenString`(byteArrayOf(), byteArrayOf()))
                MessageUtils.showMessage(activity_login, msg_login)
                (second as AlertDialog).dismiss()
            }

            4 -> {
                Log.e(
                    `hiddenString`(byteArrayOf(), byteArrayOf()),
                    `hiddenString`(byteArrayOf(), byteArrayOf()) + json
                )
                val holder_reg = third as RequestHolder
                val activityHolder = holder_reg.owner as ActivityHolder
                if (!(activityHolder.activity as LoginActivity).isFinishing && !(activityHolder.activity as LoginActivity).isDestroyed) {
                    holder_reg.dialog.dismiss()
                }

                val code_reg: Int = json.getInt(`hiddenString`(byteArrayOf(), byteArrayOf()))
                if (code_reg == 0) {
                    val phone: String = json.getString(`hiddenString`(byteArrayOf(), byteArrayOf()))
                    val email: String = json.getString(`hiddenString`(byteArrayOf(), byteArrayOf()))
                    val user_number: String =
                        json.getString(`hiddenString`(byteArrayOf(), byteArrayOf()))
                    val scan_code: Boolean = json.getBoolean(`hiddenString`(byteArrayOf(), byteArrayOf()))
                    LoginActivity.handleLoginSuccess(
                        activityHolder.activity as LoginActivity,
                        holder_reg.account,
                        phone,
                        email,
                        user_number,
                        scan_code
                    )
                }
                val activity = activityHolder.activity as LoginActivity
                val msg_reg: String =
                    json.getString(`hiddenString`(byteArrayOf(), byteArrayOf()))
                MessageUtils.showMessage(activity, msg_reg)
            }

            else -> {
                val code_info: Int = json.getInt(`hiddenString`(byteArrayOf(), byteArrayOf()))
                val holder = third as RequestHolder
                if (code_info == 0) {
                    ((holder.owner as ActivityHolder).activity as UserInfoActivity).binding.text.text =
                        `hiddenString`(byteArrayOf(), byteArrayOf())
                    ((holder.owner as ActivityHolder).activity as UserInfoActivity).binding.text.isSelected = true
                }
                val activity = (holder.owner as ActivityHolder).activity as UserInfoActivity
                val msg_info = json.getString(`hiddenString`(byteArrayOf(), byteArrayOf()))
                MessageUtils.showMessage(activity, msg_info)
                holder.dialog.dismiss()
            }
        }
    }

    fun getTheme(scopeName: String): EditorTheme? {
        for (task in second as ArrayList<EditorTheme>) {
            val theme: IRawTheme? = task.rawTheme
            if (theme != null && scopeName == theme.name) {
                return task
            }
        }
        return null
    }

    fun decode(options: BitmapFactory.Options?): Bitmap? {
        return when (type) {
            7 -> {
                val buffer = BufferUtils.rewind(second as ByteBuffer)
                BitmapFactory.decodeStream(
                    BufferUtils.toStream(buffer),
                    null,
                    options
                )
            }

            8 -> {
                val helper = (second as InputStreamRewinder).rewindAndGet()
                helper.reset()
                BitmapFactory.decodeStream(helper, null, options)
            }

            else -> BitmapFactory.decodeFileDescriptor(
                (third as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor, null, options
            )
        }
    }

    @Throws(FileNotFoundException::class)
    fun load(task: EditorTheme) {
        synchronized(this) {
            if (task.theme == null) {
                task.load()
            }
            val existingTask = getTheme(task.name)
            if (existingTask != null) {
                setType(existingTask)
            } else {
                (second as ArrayList<EditorTheme?>).add(task)
                setType(task)
            }
        }
    }

    override fun onFailure(msg: String) {
        when (type) {
            2 -> {
                val activity = (third as ActivateMemberHandler).activity
                MessageUtils.showMessage(activity, msg)
                (second as AlertDialog).dismiss()
            }

            3 -> {
                val activity_login = third as LoginActivity
                MessageUtils.showMessage(activity_login, msg)
                (second as AlertDialog).dismiss()
            }

            4 -> {
                val holder_reg = third as RequestHolder
                if (!((holder_reg.owner as ActivityHolder).activity as LoginActivity).isFinishing && !((holder_reg.owner as ActivityHolder).activity as LoginActivity).isDestroyed) {
                    holder_reg.dialog.dismiss()
                }
                val activity = (holder_reg.owner as ActivityHolder).activity as LoginActivity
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
                val buffer: ByteBuffer? = BufferUtils.rewind(second as ByteBuffer)
                ImageTypeUtils.getType(first as List<ImageHeaderParser>, buffer)
            }

            8 -> {
                val helper = (second as InputStreamRewinder).rewindAndGet()
                helper.reset()
                ImageTypeUtils.getType(first as List<ImageHeaderParser>, helper, third as ByteArrayPool)
            }

            else -> {
                ImageTypeUtils.getType(first as List<ImageHeaderParser>, third as ParcelFileDescriptorRewinder, second as ByteArrayPool)
            }
        }

    override fun transcode(
        resource: LoadedResource<Drawable>,
        decodeOptions: DecodeOptions
    ): LoadedResource<ByteArray>? {
        val drawable = resource!!.get() as Drawable?
        if (drawable is BitmapDrawable) {
            val bitmapResource: BitmapHolder? =
                BitmapHolder.obtain(
                    drawable.bitmap,
                    first as BitmapReusePool
                )
            return (second as ResourceTranscoder<Bitmap, ByteArray>).transcode(
                bitmapResource!!,
                decodeOptions
            )
        } else if (drawable is GifDrawable) {
            return (third as ResourceTranscoder<GifDrawable, ByteArray>).transcode(resource as LoadedResource<GifDrawable>, decodeOptions)
        }
        return null
    }

    override fun fillParams(map: TreeMap<String?, String?>) {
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
                if ((third as LoginActivity).binding.checkBox.isChecked) {
                    map.put(
                        `hiddenString`(byteArrayOf(), byteArrayOf()),
                        `hiddenString`(byteArrayOf(), byteArrayOf())
                    )
                }
            }

            else -> {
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

    @Synchronized
    fun add(p: ThemeListener?) {
        (first as ArrayList<ThemeListener?>).add(p)
    }

    companion object {
        @JvmField
        var instance: ImageHeaderUtils? = null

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
