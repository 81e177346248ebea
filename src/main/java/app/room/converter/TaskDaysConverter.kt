package app.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.callevex.app.cp.room.enpty.TimeDays

/**
 * Turns TimeData.taskDays to and from the Gson JSON text kept in time_table.taskDays.
 */
class TaskDaysConverter {
    private val gson = Gson()

    private val listType = object : TypeToken<ArrayList<TimeDays>>() {}.type

    /**
     * SQL NULL gives null, and so does the text "null" that Gson writes for a null list.
     */
    @TypeConverter
    fun fromString(value: String?): ArrayList<TimeDays>? {
        if (value == null) {
            return null
        }
        return gson.fromJson(value, listType)
    }

    /**
     * A null list gives the text "null", as the DAO's own writes do.
     */
    @TypeConverter
    fun fromTaskDays(list: ArrayList<TimeDays>?): String = gson.toJson(list)
}
