/*
 * Parses MuteData from JSON with a plain Moshi adapter: a full object maps the snake_case
 * mute_status onto muteStatus and the unknown top-level extra key is ignored, while a data object
 * without repeat makes fromJson throw JsonDataException.
 */
package alnera.ru.data.models

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class MuteDataParsingTest {
    private val adapter = Moshi.Builder().build().adapter(MuteData::class.java)

    @Test
    fun readsMuteModeFromTheBackendShape() {
        val data = adapter.fromJson("""{"data":{"mute_status":1,"days":3,"repeat":true},"extra":0}""")!!
        assertEquals(MuteMoreData(muteStatus = 1, days = 3, repeat = true), data.data)
    }

    @Test
    fun refusesAMissingField() {
        assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"data":{"mute_status":1,"days":3}}""")
        }
    }
}
