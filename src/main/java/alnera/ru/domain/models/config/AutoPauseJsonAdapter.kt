/*
 * Converts AutoPause to and from JSON while keeping the class's default values for any key the
 * input leaves out. fromJson records which of id, enabled and inactivity_hours it has seen by
 * clearing bits in mask0. If all three were present it calls the ordinary constructor. Otherwise
 * it passes the mask to the Kotlin defaults constructor, which it looks up by reflection and
 * caches in constructorRef. toJson always writes all three keys.
 */
package alnera.ru.domain.models.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AutoPauseJsonAdapter(moshi: Moshi) : JsonAdapter<AutoPause>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "enabled",
        "inactivity_hours")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "enabled")

    @Volatile
    private var constructorRef: Constructor<AutoPause>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AutoPause").append(')')
    }

    override fun fromJson(reader: JsonReader): AutoPause {
        var id = 0L
        // These starting values are placeholders. A key that stays absent keeps its mask bit set,
        // so the constructor uses the class default instead: for example, a missing enabled
        // becomes true, not this false.
        var enabled = false
        var inactivityHours: Long? = 0L
        // Starts with every bit set. Bit 0 stands for id, bit 1 for enabled and bit 2 for
        // inactivity_hours, and a bit that is still set means use the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("enabled", "enabled", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    inactivityHours = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("inactivityHours", "inactivity_hours", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties were present: no defaults needed
        if (mask0 == 7.inv()) {
            return AutoPause(id, enabled, inactivityHours!!)
        } else {
            // Example: the input {"enabled":false} leaves mask0 = -1 and not 2 = -3. Bits 0 and 2
            // stay set, so the result has id 0, enabled false and inactivityHours 18,000,000.
            val localConstructor: Constructor<AutoPause> = constructorRef ?:
                AutoPause::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            return localConstructor.newInstance(id, enabled, inactivityHours, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AutoPause?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("inactivity_hours")
        longAdapter.toJson(writer, value_.inactivityHours)
        writer.endObject()
    }
}
