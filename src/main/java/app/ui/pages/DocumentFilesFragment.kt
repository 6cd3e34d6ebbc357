/*
 * Shows a paged, pull-to-refresh list of FileEntity rows. onViewCreated puts a vertical
 * RecyclerView with dividers inside the SmartRefreshLayout, attaches the lazily built adapter and
 * starts a first-page load through DatedListLoader. Pulling down repeats that load and reaching
 * the end calls fileSource.loadMore. Every subscription uses an observer from disposableManager
 * and sends errors to ErrorHandler.
 */
package app.ui.pages

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.DatedListLoader
import app.leader.search.adapter.MultiTypeAdapter
import app.network.ErrorHandler
import n.a.a.a.a.search.BaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import androidx.recyclerview.widget.RecyclerView
import net.privilia.zhpg.df.R
import net.privilia.zhpg.entity.FileEntity
import net.privilia.zhpg.utils.rx.DisposableManager

class DocumentFilesFragment : BaseFragment() {

    /**
     * Built from the fragment lifecycle on first use; every observer in onViewCreated comes from
     * it.
     */
    private val disposableManager by lazy { DisposableManager(lifecycle) }
    /**
     * Kept as a Lazy rather than a delegate, so callers read adapter.value; FileEntity is the only
     * type it registers.
     */
    @JvmField val adapter = lazy { MultiTypeAdapter().apply { registerHolder(FileEntity::class, FileHolderFactory(FileAdapterFactory())) } }

    /**
     * The pager, updater and selector are created together on the first load in onViewCreated.
     */
    private val fileSource by lazy {
        FilePager(FilePagerFactory(), FileListUpdater(FileListHost(this)), FileDateSelector.INSTANCE)
    }

    override fun getLayoutId(): Int {
        return R.layout.document_file_center_page_files
    }

    /**
     * Left empty; loading starts in onViewCreated instead.
     */
    override fun loadData() {
    }

    /** What FileHolderFactory and FilePager reach the fragment through. */
    inner class FileAdapterFactory {
        @JvmField val owner = this@DocumentFilesFragment
    }

    inner class FilePagerFactory {
        @JvmField val owner = this@DocumentFilesFragment
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val refresh = view.findViewById<SmartRefreshLayout>(R.id.refresh)
        // This local shadows the property; .value builds the adapter the first time a view is
        // created.
        val adapter = adapter.value

        val context = refresh.context
        val articles = refresh.list
        val layout = refresh as SmartRefreshLayout
        articles.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        articles.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        adapter.setItems(null)
        articles.adapter = adapter
        // Auto load-more lets the layout call onLoadMore when the list scrolls to its end, not
        // only on a pull up.
        layout.setEnableAutoLoadMore(true)
        layout.setEnableLoadMore(true)
        layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The two callbacks load differently: this one loads the first page, the other
                // calls fileSource.loadMore.
                DatedListLoader.loadInitial(fileSource).doFinally { (refreshLayout as SmartRefreshLayout).finishRefresh() }
                    .subscribe(disposableManager.createSingleObserver({ }, {
                        ErrorHandler.handleNetworkError(it)
                    }))
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // finishLoadMore does the same for the footer.
                fileSource.loadMore().doFinally { (refreshLayout as SmartRefreshLayout).finishLoadMore() }
                    .subscribe(disposableManager.createSingleObserver({ }, {
                        ErrorHandler.handleNetworkError(it)
                    }))
            }
        })
        // Runs once when the view is created, without touching the refresh header.
        DatedListLoader.loadInitial(fileSource).subscribe(disposableManager.createSingleObserver({ }, {
            ErrorHandler.handleNetworkError(it)
        }))
    }

    companion object

}

/**
 * Looks up the RecyclerView with id list inside the refresh layout.
 */
private val View.list: RecyclerView get() = findViewById(R.id.list)
