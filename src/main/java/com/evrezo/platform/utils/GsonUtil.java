/*
 * Provides three kinds of Gson. get() returns a lazily built shared instance that creates the
 * listed value types through their object pools. deepCopy uses a plain Gson, and getMapper returns
 * a snake_case mapper. Deserializing through get() yields pool-backed instances, while deepCopy
 * and getMapper use Gson defaults and bypass the pools.
 */
package com.evrezo.platform.utils;

import com.evrezo.platform.data.vos.InTimeVo;
import com.evrezo.platform.data.vos.LocationBeanVo;
import com.evrezo.platform.data.vos.PhotoUrlVo;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.DataItemVo;
import com.evrezo.platform.data.vos.execution.DataTypeMapVo;
import com.evrezo.platform.data.vos.execution.DataTypeQuestionsVo;
import com.evrezo.platform.data.vos.execution.DataTypeVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.pools.DataItemsVoPool;
import com.evrezo.platform.pools.DataTypeMapVoPool;
import com.evrezo.platform.pools.DataTypeQuestionsVoPool;
import com.evrezo.platform.pools.DatatypeVoPool;
import com.evrezo.platform.pools.InTimeVoPool;
import com.evrezo.platform.pools.LocationBeansVoPool;
import com.evrezo.platform.pools.PhotoUrlsVoPool;
import com.evrezo.platform.pools.QuestionsVoPool;
import com.evrezo.platform.pools.TicketListsVoPool;
import com.evrezo.platform.pools.TicketsVoPool;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {

  /**
   * Built on the first get() call and reused on every call after that.
   */
  private static Gson instance;

   public static Gson get() {
    // lazily builds a shared Gson that creates these types through their pools
    if (instance == null) {
      instance = new GsonBuilder()
          .registerTypeAdapter(DataItemVo.class, DataItemsVoPool.creator)
          .registerTypeAdapter(DataTypeMapVo.class, DataTypeMapVoPool.creator)
          .registerTypeAdapter(DataTypeQuestionsVo.class, DataTypeQuestionsVoPool.creator)
          .registerTypeAdapter(DataTypeVo.class, DatatypeVoPool.creator)
          .registerTypeAdapter(InTimeVo.class, InTimeVoPool.creator)
          .registerTypeAdapter(LocationBeanVo.class, LocationBeansVoPool.creator)
          .registerTypeAdapter(PhotoUrlVo.class, PhotoUrlsVoPool.creator)
          .registerTypeAdapter(QuestionVo.class, QuestionsVoPool.creator)
          .registerTypeAdapter(TicketListVo.class, TicketListsVoPool.creator)
          .registerTypeAdapter(TicketVo.class, TicketsVoPool.creator)
          .registerTypeAdapter(PhotoUrlVo.class, PhotoUrlsVoPool.creator)
          .create();
    }
    return instance;
  }

  /**
   * Copies by serializing to JSON and reading it back with a plain Gson, so only fields Gson
   * serializes survive, and transient fields come back as defaults. Returns null and logs if
   * either step throws.
   */
  public static <T> T deepCopy(T object, Class<T> type) {
    T result = null;
    try {
      Gson gson = new Gson();
      String json = gson.toJson(object, type);
      result = gson.fromJson(json, type);
    } catch (Exception e) {
      AppLogger.error("GsonUtil deepCopy " + e.toString());
    }

    return result;
  }

  /**
   * Builds a new mapper on each call that maps Java field names to lower-case underscore keys; for
   * example, the field firstName maps to the key "first_name".
   */
  public static Gson getMapper() {
    return new GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create();
  }
}
