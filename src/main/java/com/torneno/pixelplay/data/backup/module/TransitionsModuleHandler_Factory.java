package com.torneno.pixelplay.data.backup.module;

import com.torneno.pixelplay.data.database.TransitionDao;

import hi.m_2;

import jn.a_2;

import sl.c_2;

/**
 * Both fields are assigned once in the constructor and never reassigned.
 */
public final class TransitionsModuleHandler_Factory implements c_2 {
  private final a_2 transitionDaoProvider;

  private final a_2 gsonProvider;

  public TransitionsModuleHandler_Factory(a_2 transitionDaoProvider,
      a_2 gsonProvider) {
    this.transitionDaoProvider = transitionDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TransitionsModuleHandler get() {
    // The suppliers are consulted here, not in the constructor, so their values are resolved on
    // each call.
    return newInstance((TransitionDao) transitionDaoProvider.get(), (m_2) gsonProvider.get());
  }

  public static TransitionsModuleHandler_Factory create(
      a_2 transitionDaoProvider, a_2 gsonProvider) {
    return new TransitionsModuleHandler_Factory(transitionDaoProvider, gsonProvider);
  }

  public static TransitionsModuleHandler newInstance(TransitionDao transitionDao, m_2 gson) {
    return new TransitionsModuleHandler(transitionDao, gson);
  }
}
