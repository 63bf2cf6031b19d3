/*
 * Fills the two injected fields of DeepLinkActivity. injectMembers takes one value from each
 * provider supplied at creation and assigns it, first the single-ticket model and then the intent
 * utility. The static setters can also be called on their own with ready values. The notifications
 * manager is not set here, because the activity fetches it from the app component itself.
 */
package com.evrezo.platform.ui.Activity;

import com.evrezo.platform.data.interfaces.ISingleTicketModel;
import com.evrezo.platform.utils.interfaces.IIntentUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<ISingleTicketModel> singleTicketModelProvider;

  private final Provider<IIntentUtil> intentUtilProvider;

  public DeepLinkActivity_MembersInjector(
      Provider<ISingleTicketModel> singleTicketModelProvider,
      Provider<IIntentUtil> intentUtilProvider) {
    this.singleTicketModelProvider = singleTicketModelProvider;
    this.intentUtilProvider = intentUtilProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(
      Provider<ISingleTicketModel> singleTicketModelProvider,
      Provider<IIntentUtil> intentUtilProvider) {
    return new DeepLinkActivity_MembersInjector(singleTicketModelProvider, intentUtilProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    // Each provider is queried once per injection, and both fields are set before the activity's
    // onCreate goes on to use intentUtil.
    injectSingleTicketModel(instance, singleTicketModelProvider.get());
    injectIntentUtil(instance, intentUtilProvider.get());
  }

  public static void injectSingleTicketModel(
      DeepLinkActivity instance, ISingleTicketModel singleTicketModel) {
    instance.singleTicketModel = singleTicketModel;
  }

  public static void injectIntentUtil(DeepLinkActivity instance, IIntentUtil intentUtil) {
    instance.intentUtil = intentUtil;
  }
}
