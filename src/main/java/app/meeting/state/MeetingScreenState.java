package app.meeting.state;

import app.db.adapters.MultiEntityInsertionAdapter;

import u3.w_2;

public final class MeetingScreenState {
    public final w_2 state;
    public final MultiEntityInsertionAdapter helper;

    public MeetingScreenState(w_2 state) {
        this.state = state;
        // Each state builds its own adapter with argument 3. Adapters are not shared between
        // instances.
        this.helper = new MultiEntityInsertionAdapter(3);
    }
}
