/*
 * Static helpers gathered in one companion: bidi and whitespace tests for editor text, style span
 * lookup with cursor release, indent-based folding range computation, colour and checkerboard
 * drawing, stream and channel plumbing, range and index checks, and creating Glide modules by
 * reflection. The methods hold no state between calls. A few call each other:
 * createCheckerboardShader takes its Paint from createPaintHolder, bidiRuns uses isBidiChar, and
 * instantiateGlideModule reports failures through throwInstantiationError. bidiRuns borrows and
 * returns buffers from the shared TemporaryCharBuffer pool.
 */
package com.bumptech.glide

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.SparseIntArray
import com.bumptech.glide.module.GlideModule
import io.github.rosemoe.sora.text.bidi.Directions
import game.tools.utils.AlertDialogWrapper
import kotlinx.coroutines.channels.ReceiveChannel
import io.github.rosemoe.sora.lang.analysis.AsyncIncrementalAnalyzeManager
import io.github.rosemoe.sora.util.IntPair
import io.github.rosemoe.sora.util.TemporaryCharBuffer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.nio.charset.StandardCharsets
import java.text.Bidi
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.resumeCancellableWith
import options.Options
import org.eclipse.tm4e.core.internal.oniguruma.OnigRegExp
import results.FailureResult
import io.github.rosemoe.sora.text.Content
import io.github.rosemoe.sora.text.bidi.BidiRequirementChecker
import io.github.rosemoe.sora.text.CharPosition
import io.github.rosemoe.sora.lang.styling.Styles
import io.github.rosemoe.sora.lang.styling.Span
import io.github.rosemoe.sora.langs.textmate.folding.PreviousRegion
import io.github.rosemoe.sora.langs.textmate.folding.FoldingHelper

abstract class StylesUtils {
    companion object {
        // The obfuscator's string call. Its byte arrays were emptied, so it decodes nothing:
        // the data bytes are returned as they stand.
        @JvmStatic fun hiddenString(data: ByteArray, key: ByteArray): String = String(data, StandardCharsets.UTF_8)

        /**
         * Returns true for tabs, line breaks, and all Unicode space, line and paragraph
         * separators.
         */
        @JvmStatic
        fun isWhitespaceChar(c: Char): Boolean {
            // isSpaceChar adds no-break spaces, which isWhitespace excludes.
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        /**
         * Builds an Options holder with the arguments 14 and false and puts an anti-aliased Paint
         * in its paint field. Callers read that field back and cast it to Paint.
         */
        @JvmStatic fun createPaintHolder(): Options { val holder = Options(14, false); holder.paint = Paint(Paint.ANTI_ALIAS_FLAG); return holder }

        @JvmStatic fun <T: Any> javaObjectType(kClass: KClass<T>): Class<T> {
            // The cast throws ClassCastException for a KClass implementation that is not a
            // ClassBasedDeclarationContainer.
            val jClass = (kClass as ClassBasedDeclarationContainer).jClass
            // Primitive classes map to their boxed wrappers, so Int::class gives
            // java.lang.Integer. Other classes are returned unchanged.
            return (if (jClass.isPrimitive) {
                // Matching is by the primitive class's name. Any name not listed is returned
                // unchanged.
                when (jClass.name) {
                    "boolean" -> java.lang.Boolean::class.java
                    "char" -> java.lang.Character::class.java
                    "byte" -> java.lang.Byte::class.java
                    "short" -> java.lang.Short::class.java
                    "int" -> java.lang.Integer::class.java
                    "float" -> java.lang.Float::class.java
                    "long" -> java.lang.Long::class.java
                    "double" -> java.lang.Double::class.java
                    "void" -> java.lang.Void::class.java
                    else -> { jClass }
                }
            } else { jClass }) as Class<T>

        }

        /**
         * Returns a span relative to the one that covers range.column on range.line. Offset 0
         * gives the covering span and -1 the one before it. The result is null when styles is
         * null, the line has no spans, the shifted index falls outside the line, or an Exception
         * is thrown while reading. When the first span starts after the column, offset 0 already
         * gives null.
         */
        @JvmStatic
        fun findStyleSpan(styles: Styles?, range: CharPosition, offset: Int): Span? {
            if (styles == null) return null
            val line = range.line
            val column = range.column
            val cursor = styles.spans.read()
            val found: Span? = try { cursor.moveToLine(line)
                // If no entry starts past range.column, the last entry is the base index.
                var index: Int = cursor.spanCount - 1
                // index is -1 only when the line has no spans, and then the result is null without
                // a scan.
                if (index != -1) {
                    for (i in 0 until cursor.spanCount) {
                        val span = cursor.getSpanAt(i)
                        // The base becomes the entry before the first one starting past range.column,
                        // or -1 when that is the first entry.
                        if (span.column > column) { index = i - 1 ; break }
                    }
                    // For example, with entries starting at 5, 10 and 20 and range.column 12, the base
                    // is 1, and offset 1 picks entry 2. Indices out of range give null.
                    index += offset
                    if (index >= 0 && index < cursor.spanCount) { cursor.getSpanAt(index) } else { null }
                } else { null }
            } catch (e: Exception) {
                // The cursor is released on every exit. A release failure is attached to the
                // original exception as suppressed.
                try { cursor.moveToLine(-1) }
                catch (e1: Exception) { e.addSuppressed(e1) }
                Log.e("StylesUtils", "failed to get spans from $cursor at $range", e)
                // Exceptions become null here. Other Throwables are rethrown after the release.
                return null
            } catch (e: Throwable) {
                try { cursor.moveToLine(-1) }
                catch (e1: Exception) { Log.e("StylesUtils", "failed to close $cursor", e1) }
                throw e
            }
            // moving to -1 releases the cursor
            try { cursor.moveToLine(-1) }
            catch (e: Exception) { Log.e("StylesUtils", "failed to close $cursor", e) }
            // Reached only when the lookup did not throw. found can still be null when the shifted
            // index fell outside the line.
            return found
        }

        /**
         * Returns the text's bidi runs in order as Directions. Each run is packed by IntPair as
         * its start offset and embedding level, and the full length is passed along. For example,
         * "ab" followed by two Hebrew letters gives the runs (0, 0) and (2, 1).
         */
        @JvmStatic fun bidiRuns(sequence: CharSequence): Directions {
            val length = sequence.length
            // A BidiRequirementChecker answers for itself, without scanning the chars.
            val hasBidi = if (sequence !is BidiRequirementChecker) { sequence.any { isBidiChar(it) } } else { sequence.mayNeedBidi() }
            // Without bidi content the result is a single run at index 0 with level 0 over the
            // whole length.
            if (!hasBidi) { return Directions(longArrayOf(IntPair.pack(0, 0)), length) }
            // The buffer may be longer than length. Only the first length chars are filled and
            // analysed.
            val cachedChars = TemporaryCharBuffer.obtain(length)
            TextUtils.getChars(sequence, 0, length, cachedChars, 0)
            // Flags 0 is Bidi.DIRECTION_LEFT_TO_RIGHT, so text without strong characters resolves
            // left to right. The null embeddings array means there are no explicit levels.
            val bidiAnalysis = Bidi(cachedChars, 0, null, 0, length, 0)
            val runCount: Int = bidiAnalysis.runCount
            // The analysed range starts at index 0, so the run starts are offsets into the
            // original sequence.
            val packedRuns = LongArray(runCount) {
                IntPair.pack(bidiAnalysis.getRunStart(it), bidiAnalysis.getRunLevel(it)) }
            // small buffers are kept for reuse by the next call
            TemporaryCharBuffer.recycle(cachedChars)
            return Directions(packedRuns, length)
        }

        /**
         * A negative int prints as unsigned hex through %X, so a set alpha bit shows as digits
         * rather than a minus sign.
         */
        @JvmStatic fun formatColor(color: Int, hasAlpha: Boolean): String {
            // With alpha, all 32 bits print as 8 digits. Without it, alpha is masked off, so
            // 0x80FF0000 gives "#80FF0000" or "#FF0000".
            return String.format(if (hasAlpha) "#%08X" else "#%06X", (color and if (hasAlpha) -1 else 0xFFFFFF)).uppercase()
        }

        /**
         * The constant is compared with the possibly null value, so a null scheme or authority
         * gives false instead of throwing.
         */
        @JvmStatic fun isMediaStoreUri(uri: Uri?): Boolean { return uri != null && "content" == uri.scheme && "media" == uri.authority }

        /**
         * A code point above 0xFFFF has charCount 2 and skips the surrogate test. For example,
         * 0x1F600 lies in the block and returns true, while 0x0041 matches no test and returns
         * false.
         */
        @JvmStatic fun isEmojiCodePoint(codePoint: Int): Boolean {
            // Besides the 0x1F000..0x1FAFF block, this accepts variation selectors, skin tone
            // modifiers, ZWJ, ZWNJ, lone surrogates and the chars . / ! = < > -.
            return codePoint == 0xFE0E || codePoint == 0xFE0F || codePoint in 0x1F3FB..0x1F3FF || codePoint == 0x200D || codePoint == 0x200C || codePoint in 0x1F000..0x1FAFF || (Character.charCount(codePoint) == 1 && Character.isSurrogate(codePoint.toChar())) || codePoint == 0x002E || codePoint == 0x002F || codePoint == 0x0021 || codePoint == 0x003D || codePoint == 0x003C || codePoint == 0x003E || codePoint == 0x002D
        }

        /**
         * Only the upper bound is checked, so a negative toIndex passes.
         */
        @JvmStatic fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size is allowed, since it is an exclusive bound.
            if (toIndex > size) { throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).") }
        }

        /**
         * Accepts the right-to-left script blocks and their presentation forms, plus the
         * directional marks and the embedding and isolate controls. For example, 'a' returns
         * false, and either half of a surrogate pair returns true.
         */
        @JvmStatic fun isBidiChar(c: Char): Boolean {
            // All surrogate units count, so any supplementary character triggers full bidi
            // analysis.
            return c in '\u0590'..'\u08FF' || c == '\u200E' || c == '\u200F' || c in '\u202A'..'\u202E'
                    || c in '\u2066'..'\u2069' || c in '\uD800'..'\uDFFF' || c in '\uFB1D'..'\uFDFF'
                    || c in '\uFE70'..'\uFEFE'
        }

        // Walks the lines backwards and records the line ranges covered by nested indent scopes
        @JvmStatic @Throws(Exception::class) fun computeIndentRanges(
            content: Content, offSide: Boolean,
            helper: FoldingHelper, pattern: OnigRegExp?, delegate: AsyncIncrementalAnalyzeManager<*, *>.CodeBlockAnalyzeDelegate
        ): AlertDialogWrapper {
            // A range is recorded when the walk reaches its first line, so ranges come out in
            // descending order of start line.
            val startPositions = SparseIntArray()
            val endPositions = SparseIntArray()
            // The root region has indent -1 and bounds past the last line, so regions always has a
            // bottom entry whose start limits the outermost range.
            val regions = mutableListOf(PreviousRegion(-1, content.lineCount + 1, content.lineCount + 1))
            var line = content.lineCount - 1; var rangeCount = 0
            // Lines are walked from last to first. If the delegate cancels, the loop stops and the
            // ranges found so far are returned.
            while (line >= 0 && delegate.isNotCancelled) {
                val indent = helper.getIndentFor(line); var region = regions.last()
                // Lines with indent -1 open no scope. With offSide they only pull the current
                // region's start down to this line.
                if (indent == -1) { if (offSide) { region.endAbove = line } }
                else {
                    // a -2 marker is closed by the next match with at least one group
                    var markerHandled = false
                    // The match is requested only when a pattern is set. Without a pattern, every
                    // line goes straight to the indent rules.
                    val match = if (pattern != null) helper.getResultFor(line) else null
                    if (match != null) {
                        // A match with a count below 2 opens a pending -2 marker at this line.
                        // When no marker is pending, a match with groups is left unhandled and
                        // falls through to the indent rules.
                        if (match.count() >= 2) {
                            // The search stops above index 0, so the root region is never taken as a
                            // pending -2 marker.
                            var markerIndex = regions.size - 1; while (markerIndex > 0 && regions[markerIndex].indent != -2) markerIndex--
                            if (markerIndex > 0) {
                                // marker.line is the line where the marker was opened. Because the
                                // walk goes upward, it lies below the current line, so a marker
                                // opened at 20 and closed at 12 records 12..20.
                                val marker = regions[markerIndex]; val endLine = marker.line
                                // Positions above 16777215 (2^24 - 1) are not recorded, but the
                                // marker region is still updated below.
                                if (line <= 16777215 && endLine <= 16777215) {
                                    startPositions.put(rangeCount, line); endPositions.put(rangeCount, endLine); rangeCount++
                                }
                                // The -2 marker becomes a scope of indent that starts and ends at
                                // this line.
                                marker.line = line; marker.indent = indent; marker.endAbove = line
                                markerHandled = true
                            }
                        } else { regions.add(PreviousRegion(-2, line, line)); markerHandled = true }
                    }
                    // A lower indent closes deeper scopes. Regions are popped until the top indent
                    // is no greater than indent.
                    if (!markerHandled) { if (region.indent > indent) {
                        // The root region's indent of -1 stops this loop for any indent of -1 or
                        // more, so the root is not popped then.
                        do { regions.removeAt(regions.size - 1); region = regions.last() } while (region.indent > indent)
                        val endLine = region.endAbove - 1
                        // The range runs from this line to one before the enclosing start and
                        // needs at least two indices. For example, line 3 and start 6
                        // record 3..5.
                        if (endLine - line >= 1 && line <= 16777215 && endLine <= 16777215) {
                            startPositions.put(rangeCount, line); endPositions.put(rangeCount, endLine); rangeCount++
                        }
                    }
                        // The same indent extends the current region downward. Any other indent opens
                        // a nested region at this line.
                        if (region.indent == indent) { region.endAbove = line } else { regions.add(PreviousRegion(indent, line, line)) }
                    }
                }
                line--
            }
            // Both arrays use the keys 0 until rangeCount, one pair per recorded range.
            return AlertDialogWrapper(startPositions, endPositions)
        }

        /**
         * Each byte is XORed with the key byte at the same position modulo the key length. For
         * example, data 0x10, 0x20, 0x30 with key 0x01, 0x02 becomes 0x11, 0x22, 0x31.
         */
        @JvmStatic fun xorBytesToString(data: ByteArray, key: ByteArray): String {
            val dataLength = data.size; val keyLength = key.size; var keyIndex = 0
            // The key repeats cyclically. data is overwritten in place, so the caller's array
            // holds the result afterwards. An empty key throws when data is non-empty.
            for (i in 0 until dataLength) { if (keyIndex >= keyLength) keyIndex = 0; data[i] = (data[i].toInt() xor key[keyIndex++].toInt()).toByte() }
            return String(data, StandardCharsets.UTF_8)
        }

        /**
         * Emits every element received from channel to collector in order, and returns once the
         * channel closes without a cause.
         */
        @JvmStatic suspend fun collectChannel(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean) {
            // cause carries a failure from the catch into the finally block, which picks the
            // cancellation to pass from it.
            var cause: Throwable? = null
            try {
                while (true) {
                    // receiveCatching suspends until an element arrives or the channel closes. A
                    // closed channel comes back as a result here, not as an exception.
                    val r = channel.receiveCatching()
                    // A closed result with a cause rethrows it. Without a cause, collection ends
                    // normally.
                    when { r.isClosed -> { if (r.exceptionOrNull() != null) { throw r.exceptionOrNull()!! }
                            break }
                        r.isFailure -> { throw IllegalStateException("Trying to call 'getOrThrow' on a failed channel result: $r") }
                        else -> collector.emit(r.getOrThrow())
                    }
                }
            }
            catch (e: Throwable) { cause = e; throw e }
            finally { if (consume) {
                // When consume is set, the channel is cancelled on every exit, with null on success. A
                // non-cancellation failure is wrapped so the channel gets a CancellationException
                // caused by it.
                var cancellation: CancellationException? = null
                if (cause != null) {
                    cancellation = cause as? CancellationException
                    // A CancellationException thrown by the loop is passed on as it is. Any other
                    // failure is wrapped with the original set as its cause.
                    if (cancellation == null) { cancellation = CancellationException("Channel was consumed, consumer had failed"); cancellation.initCause(cause) }
                }
                channel.cancel(cancellation)
            } }
        }

        @JvmStatic fun createCheckerboardShader(size: Int): BitmapShader {
            // Size is rounded down to even with a minimum of 8. Size 15 gives 14 with 7px squares,
            // and size 5 gives 8 with 4px squares.
            val tileSize = maxOf(8, size / 2 * 2)
            // The Paint comes from createPaintHolder with anti-aliasing on. tileDim is an integer,
            // so the squares sit on whole pixels.
            val paintProxy = createPaintHolder(); val paint = paintProxy.paint as Paint
            val bitmap = Bitmap.createBitmap(tileSize, tileSize, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap); val tileDim = tileSize / 2
            for (i in 0..1) { for (j in 0..1) {
                    // A square is white when i + j is even, so the top-left and bottom-right
                    // squares are white and the other two are grey.
                    paint.color = if ((i + j) % 2 == 0) { Color.WHITE } else { 0xFFD0D0D0.toInt() }
                    canvas.drawRect((i * tileDim).toFloat(), (j * tileDim).toFloat(), ((i + 1) * tileDim).toFloat(), ((j + 1) * tileDim).toFloat(), paint)
            } }
            // REPEAT tiles the 2x2 pattern over any area drawn with it.
            return BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        }

        /**
         * Wraps the exception as an ordinary value. throwOnFailure rethrows it later.
         */
        @JvmStatic fun failure(exception: Throwable): FailureResult { return FailureResult(exception) }

        /**
         * Prints length elements of self, starting at fromIndex, in the form [a, b, c]. Length 0
         * gives [] and null elements print as null. The capacity is only a first guess, and the
         * builder grows as needed.
         */
        @JvmStatic fun collectionToString(self: Array<Any?>, fromIndex: Int, length: Int, collection: Collection<*>): String {
            val sb = StringBuilder(2 + length * 3)
            sb.append("[")
            for (i in 0 until length) {
                if (i > 0) { sb.append(", ") }
                val element = self[fromIndex + i]
                // An element identical to collection prints as a placeholder instead of recursing into
                // itself.
                if (element === collection) { sb.append("(this Collection)") }
                else { sb.append(element) }
            }
            sb.append("]")
            return sb.toString()
        }

        @JvmStatic fun arrayRangeEquals(self: Array<Any?>, fromIndex: Int, length: Int, other: List<*>): Boolean {
            // A size mismatch returns false before any element is read. Elements are compared with
            // equals, so two nulls count as equal.
            if (length != other.size) { return false }
            for (index in 0 until length) { if (self[fromIndex + index] != other[index]) { return false } }
            return true
        }

        @JvmStatic fun coerceInRange(value: Int, minimumValue: Int, maximumValue: Int): Int {
            // An empty range throws instead of picking a bound.
            if (minimumValue > maximumValue) { throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.") }
            // For example, (12, 0, 10) gives 10, (-3, 0, 10) gives 0, and (5, 5, 5) gives 5.
            return when { value < minimumValue -> minimumValue; value > maximumValue -> maximumValue; else -> value }
        }

        /**
         * It returns Nothing, so the compiler knows that a catch branch calling it never
         * continues.
         */
        @JvmStatic fun Class<*>.throwInstantiationError(e: ReflectiveOperationException): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $this", e)
        }

        /**
         * Loads the class by name, creates it through its no-argument constructor and checks that
         * it implements GlideModule. Each failure is rethrown with a message that names the step
         * that failed.
         */
        @JvmStatic fun instantiateGlideModule(className: String): GlideModule {
            var clazz: Class<*>
            try { clazz = Class.forName(className) }
            catch (e: ClassNotFoundException) { throw IllegalArgumentException("Unable to find GlideModule implementation", e) }
            var module: Any? = null
            // Only a declared no-argument constructor is found, and a class without one fails with
            // NoSuchMethodException. An exception thrown inside the constructor arrives wrapped in
            // InvocationTargetException.
            try { module = clazz.getDeclaredConstructor().newInstance() }
            catch (e: InstantiationException) { clazz.throwInstantiationError(e) }
            catch (e: IllegalAccessException) { clazz.throwInstantiationError(e) }
            catch (e: NoSuchMethodException) { clazz.throwInstantiationError(e) }
            catch (e: InvocationTargetException) { clazz.throwInstantiationError(e) }
            // An instance of a class that does not implement GlideModule is rejected here, after
            // it has been constructed.
            if (module !is GlideModule) { throw RuntimeException("Expected instanceof GlideModule, but found: $module") }
            return module
        }

        /**
         * Any other value, including null, passes without effect.
         */
        @JvmStatic fun throwOnFailure(value: Any?) { if (value is FailureResult) throw value.exception }

        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic fun (suspend Continuation<Any?>.() -> Any?).startCoroutine(receiver: Continuation<Any?>, completion: Continuation<Any?>) {
            // A failure while starting is delivered to completion and also rethrown.
            try { createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), null)
            } catch (e: Throwable) { completion.resumeWith(Result.failure(e)); throw e }
        }

        @JvmStatic fun untilRange(start: Int, endExclusive: Int): IntRange {
            // Int.MIN_VALUE cannot be decremented without overflow, so it yields the empty range.
            // untilRange(0, 5) gives 0..4.
            if (endExclusive <= Int.MIN_VALUE) { return IntRange.EMPTY }
            // A start at or past endExclusive gives an empty range, for example 5..4.
            return IntRange(start, endExclusive - 1)
        }

        @JvmStatic fun OutputStream.writeAndClose(data: ByteArray): Boolean {
            // Any IOException yields false. The stream is closed either way.
            return try { use { write(data); flush() }; true } catch (e: IOException) { false }
        }

        @JvmStatic fun readStream(stream: InputStream): ByteArray? {
            return try { val bos = ByteArrayOutputStream()
                // The stream is read in chunks of 1024 bytes. An empty stream returns an empty
                // array, not null.
                val buffer = ByteArray(1024); var len: Int
                // The loop ends at end of stream. Any exception returns null, and the stream is
                // closed either way.
                while (stream.read(buffer).also { len = it } > 0) { bos.write(buffer, 0, len) }
                val data = bos.toByteArray(); bos.close(); data } catch (e: Exception) { null } finally { runCatching { stream.close() } }
        }
    }
}
