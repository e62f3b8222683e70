/*
 * Acts as a one-argument function whose branch is chosen by caseIndex, with arg and refresh fixed
 * at construction and the call input supplying the rest. Case 0 walks a ModuleHolderI's app, data,
 * repository and user modules to assemble a BririDexViewModel, passing refresh through as
 * onlySelected. Any other case feeds the album list into the picker activity and, only when
 * refresh is false, restores the builder's preselected URIs before making the view visible.
 */
package agenda.filter.presentation

import android.view.View
import app.di.ModuleHolderI
import app.filter.model.SessionsFilterUIModel
import camera2.control.FilterUseCase
import gun0912.tedimagepicker.TedImagePickerActivity

/**
 * caseIndex picks the branch: 0 builds an BririDexViewModel from arg and a ModuleHolderI, and
 * any other value fills a TedImagePickerActivity with an album list.
 */
class AlbumListCallback(val caseIndex: Int, val arg: Any?, val refresh: Boolean) : (Any?) -> Any?
{
	override fun invoke(input: Any?): Any?
	{
		when (caseIndex)
		{
			0 ->
			{
				// arg and input are cast without checks, so a type that does not match the branch
				// throws ClassCastException.
				val list = arg as SessionsFilterUIModel
				val holder = input as ModuleHolderI
				val appModule = holder.appModule
				val dataModule = appModule.dataModule
				val appRequestRepository = appModule.repositoryModule.appRequestProviderRepository.get()
				val useCase = FilterUseCase(repository = dataModule.appDomainProvider.bririDexRepository.get())
				val updatesUseCase = appModule.userModule.getUserUpdatesUseCase.get()
				val vm = BririDexViewModel(
					getSessionsUpdates = appRequestRepository,
					filterUseCase = useCase,
					filter = list,
					onlySelected = refresh,
					getUserUpdatesUseCase = updatesUseCase
				)
				val domainModule = dataModule.appDomainProvider
				// The toggle use case is not a constructor parameter, so it is assigned on the
				// built view model before it is returned.
				vm.toggleAddSessionToScheduleUseCase = domainModule.toggleAddSessionToScheduleUseCase.get()
				return vm
			}
			else ->
			{
				val pickerActivity = arg as TedImagePickerActivity
				val albumList = input as List<*>
				pickerActivity.G0.value.j(albumList, false)
				pickerActivity.w(pickerActivity.M0)
				if (!refresh)
				{
					val selectedUris = pickerActivity.builder.v0
					if (selectedUris != null)
					{
						pickerActivity.N0 = true
						val mediaAdapter = pickerActivity.mediaAdapter
						val selectedItems = mediaAdapter.j
						// The adapter's selection is replaced by the builder's URIs, not merged
						// with them, so any earlier selection is dropped.
						selectedItems.clear()
						selectedItems.addAll(selectedUris)
						val listener = mediaAdapter.k
						listener?.invoke()
						mediaAdapter.a.e(mediaAdapter.g, mediaAdapter.e.size)
						for (uri in selectedUris)
						{
							pickerActivity.selectionTracker.k(uri)
						}
						pickerActivity.A()
						pickerActivity.N0 = false
					}
				}
				val binding = pickerActivity.binding
				binding.m.n.visibility = View.VISIBLE
			}
		}
		return Unit
	}
}
