/*
 * Room insertion adapter that writes open-ad settings rows into open_ads_dto, replacing a row
 * whose key already exists. The item list is turned into a string by the DAO's converter before
 * binding, and each nullable text column is bound as SQL NULL when its value is null.
 */
package com.google.sdk_bmik;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltato.android.sdk.model.dto.OpenAdsDetails;

public final class OpenAdsDetailsInsertAdapter extends EntityInsertionAdapter {
    public final AdsDaoImpl database;

    public OpenAdsDetailsInsertAdapter(AdsDaoImpl adsDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = adsDaoImpl;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with idAuto 0 gets a generated key
        // while, for example, idAuto 7 replaces row 7.
        return "INSERT OR REPLACE INTO `open_ads_dto` (`idAuto`,`item_ads`,`first_ads_mode`,`in_app_ads_mode`,`expired_date`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        OpenAdsDetails openAdsDetails = (OpenAdsDetails) obj;
        // Placeholders are 1-based and follow the column order of the query.
        statement.bindLong(1, openAdsDetails.getIdAuto());
        // A null result from the converter is stored as NULL.
        String converter = this.database.converter.fromList(openAdsDetails.getItemAds());
        if (converter == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, converter);
        }
        if (openAdsDetails.getFirstAdsMode() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, openAdsDetails.getFirstAdsMode());
        }
        if (openAdsDetails.getInAppAdsMode() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, openAdsDetails.getInAppAdsMode());
        }
        if (openAdsDetails.getExpiredDate() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, openAdsDetails.getExpiredDate());
        }
    }
}
