package f.r;

import android.content.Context;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Stand-in for the shrunken name of Room: hands on to the served databaseBuilder.
 */
public final class m_2 {
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> y(Context context, Class<T> klass, String name) {
        return Room.databaseBuilder(context, klass, name);
    }
}
