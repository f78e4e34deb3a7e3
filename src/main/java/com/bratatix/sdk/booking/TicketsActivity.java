/*
 * Lists the booked tickets held by storageManager and opens one on tap. afterViews sets up the
 * toolbar and a one-column RecyclerView with dividers, then loads the tickets into TicketAdapter.
 * The adapter builds one TicketItemView per row and binds it to its Ticket. Tapping a row reports
 * the selection to bookingService and starts TicketActivity_ with that ticket.
 */
package com.bratatix.sdk.booking;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.booking.ticket.Ticket;
import com.bratatix.sdk.utils.RecyclerViewAdapterBase;
import com.bratatix.sdk.utils.ViewWrapper;
import com.bratatix.sdk.utils.storage.StorageManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.ViewById;

import java.util.List;

@EActivity(R.layout.ticket_list_activity)
public class TicketsActivity extends AppCompatActivity {
    @Bean
    StorageManager storageManager;

    @ViewById(R.id.recyclerview_list)
    RecyclerView recyclerView;

    @Bean
    BookingService bookingService;

    @Bean
    TicketAdapter adapter;

    @AfterViews
    void afterViews() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.com_bratatix_sdk_my_tickets);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // A grid with a span of 1 lays rows out as a plain vertical list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(),1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                ((LinearLayoutManager) layoutManager).getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        List<Ticket> bookedTickets = storageManager.getBookedTickets();
        // Read here, after the adapter is attached to the list.
        adapter.setItems(bookedTickets);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @EBean
    public static class TicketAdapter extends RecyclerViewAdapterBase<Ticket, TicketItemView> {
        @RootContext
        Context context;

        @Override
        public void onBindViewHolder(ViewWrapper<TicketItemView> holder, int position) {
            TicketItemView view = holder.getView();
            // items belongs to RecyclerViewAdapterBase and holds what setItems received.
            view.bind(items.get(position));
        }

        @Override
        protected TicketItemView onCreateItemView(ViewGroup parent, int viewType) {
            // Builds each row with the adapter's root context, the hosting activity.
            return TicketsActivity_.TicketItemView_.build(context);
        }
    }

    @EViewGroup(R.layout.ticket_item_view)
    protected static class TicketItemView extends LinearLayout {

        @Bean
        BookingService bookingService;

        @ViewById
        TextView tripInfoView;

        @ViewById
        TextView ticketIconView;

        @ViewById
        TextView segmentNumberView;

        Ticket ticket;

        public TicketItemView(Context context) {
            super(context);
        }

        public void bind(Ticket ticket) {
            // Kept so the click handler knows which ticket this row shows. Rows are reused, so
            // each bind replaces it.
            this.ticket = ticket;
            tripInfoView.setText(ticket.toString(getContext()));
            ticketIconView.setText("\uf1ea");
            int segments = ticket.getSegmentBookingNumber();
            StringBuilder num = new StringBuilder(segments + " ");
            // Only counts above one take the plural: 1 gives "1 " plus the singular string, 3
            // gives "3 " plus the plural, and 0 also takes the singular.
            if (segments > 1) {
                num.append(getContext().getString(R.string.com_bratatix_sdk_segments));
            } else {
                num.append(getContext().getString(R.string.com_bratatix_sdk_segment));
            }
            segmentNumberView.setText(num);
        }

        @Click
        void onTicketItemClick() {
            // The selection is reported before the ticket screen starts; start() launches from the
            // row's context without waiting for a result.
            bookingService.ticketSelected(ticket);
            TicketActivity_.intent(getContext())
                    .ticket(ticket)
                    .start();
        }
    }
}
