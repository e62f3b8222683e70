/*
 * Builds the effects-package UserViewModel from SwitchingProvider2's components, making a new view
 * model on each createPresenter call.
 */
package app.di;

import app.effects.UserViewModel;
import app.network.cache.DelegatingAdapter;
import app.paging2.PageInfo;
import app.forgotpassword.ForgotPasswordRepository;
import domain.user.CreateUserUseCase;
import domain.user.GetUserUseCase;

public final class PresenterFactory {
   public final SwitchingProvider2 component;

   public PresenterFactory(SwitchingProvider2 component) {
      this.component = component;
   }

   /**
    * The forgot-password repository comes from the retained component's provider40, wrapped in
    * DelegatingAdapter, and both user use cases come from the activity component; value and
    * pageInfo pass through, in the reverse of the parameter order.
    */
   public final UserViewModel createPresenter(PageInfo pageInfo, String value) {
      SwitchingProvider2 component = this.component;
      ForgotPasswordRepository repository = (ForgotPasswordRepository)component.retainedComponent.provider40.get();
      DelegatingAdapter adapter = new DelegatingAdapter(repository);
      ActivityComponent activityComponent = component.activityComponent;
      GetUserUseCase getUserUseCase = (GetUserUseCase)activityComponent.getUserUseCaseProvider.get();
      CreateUserUseCase createUserUseCase = (CreateUserUseCase)activityComponent.createUserUseCaseProvider.get();
      return new UserViewModel(adapter, getUserUseCase, createUserUseCase, value, pageInfo);
   }
}
