/*
 * Builds the investors list with its filter options. It first refreshes local tables from the
 * remote repository and then returns a flow that observes them. The refresh does three
 * transactions in order: it writes the filter options, resets the favourite field, and inserts the
 * fetched investors. The returned flow joins the investors table and the filter options table.
 */
package app.filters

import app.data.lambdas.filterOptionQueryLambda
import app.data.lambdas.getFilterOptionsLambda
import app.data.lambdas.insertInvestorsLambda
import app.data.lambdas.investorsQueryLambda
import app.data.lambdas.resetFavouriteFieldLambda
import app.investor.entity.InvestorDbEntity
import app.investor.entity.toInvestorModel
import app.ui.createTableFlow
import app.ui.runTransactionWithResult
import app.ui2.DataModelMappers
import investors.model.InvestorModel
import investors.model.InvestorsWithFilters
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * coroutineScope waits for the launched refresh, so this returns the table flow only after that
 * refresh finishes; a failed refresh keeps the stored investors and filters.
 */
suspend fun investorsFlow(
dependencies: FilterOptionsDependencies,

):Flow<InvestorsWithFilters> = coroutineScope {
    // Refreshes the local tables from the remote source in the background
    launch {
        // Any exception from the fetch or from a transaction is caught here. Transactions that
        // finished before the failure stay applied.
        runCatching {


            // A null fetch result leaves mapper null, so no filters or investors are written. The
            // favourite reset still runs.
            val mapper = dependencies.remote.fetchInvestors()?.let {

                val filtersOptions = it.investorsFiltersOptions
                val investors = it.investors?.map {
                    // Each fetched investor is stored with isAddedToFavourites false and with null
                    // connectionRequestStatus and canMeet. canChat, isMatched and canMatch are not
                    // passed to InvestorDbEntity, so they are not stored.
                    InvestorModel(
                        uniqueId = it.uniqueId,
                        name = it.name,
                        jobTitle = it.jobTitle,
                        companyName = it.companyName,
                        isAddedToFavourites = false,
                        recommendationScore = it.recommendationScore,
                        image = it.image,
                        canChat = it.canChat,
                        isMatched = it.isMatched,
                        canMatch = it.canMatch,
                        connectionRequestStatus = null,
                        canMeet = null
                    )
                }
                // filters is null when the response has no filter options, which skips the filter
                // transaction.
                InvestorsWithFilters(
                    investors=investors,
                    filters = filtersOptions?.let { DataModelMappers.toFilterOption(it) }
                )
            }

            // Only the id of the mapped filter option is passed to this transaction.
            mapper?.filters?.let { filters ->
                runTransactionWithResult(
                    getFilterOptionsLambda(filters.id),
                    dependencies.localFilterOption.service.database, false, true
                )
            }

            // Runs before the insert, so the reset never touches the rows inserted below.
            runTransactionWithResult(
                resetFavouriteFieldLambda(),
                dependencies.database.dao.database, false, true
            )

            mapper?.let { result ->
                result.investors?.let { investors ->
                    val investorsDb = investors.map { investor ->
                        InvestorDbEntity(
                            investor.uniqueId,
                            investor.name,
                            investor.jobTitle,
                            investor.canMeet,
                            investor.isAddedToFavourites,
                            investor.recommendationScore,
                            investor.companyName,
                            investor.image,
                            investor.connectionRequestStatus
                        )
                    }
                    val dao = dependencies.database.dao
                    runTransactionWithResult(
                        insertInvestorsLambda(dao, investorsDb),
                        dao.database, false, true
                    )
                }
            }

        }
    }
        // combine waits for one value from each table flow before its first emission. After that
        // it emits a new pair whenever either flow emits. Investor entities are mapped to models
        // on each emission.
        combine(
            createTableFlow(dependencies.database.dao.database, arrayOf("investors_table"),
                investorsQueryLambda()
            ).map { entities -> entities.map { it.toInvestorModel() } },
                createTableFlow(dependencies.localFilterOption.service.database, arrayOf("filter_options_table"),
                    filterOptionQueryLambda()
                )
        ) { investors, filterOption ->
            InvestorsWithFilters(
                investors = investors,
                filters = filterOption
            )
        }
    }
