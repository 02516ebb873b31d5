insert into tbl_posts (id, title, content, faved) values (7, 'Seven', '<p>Stored seven</p>', 1);
insert into tbl_post_file (postId, title, size, address) values (7, 'Clip', 1000, '/sdcard/clip.mp4');
